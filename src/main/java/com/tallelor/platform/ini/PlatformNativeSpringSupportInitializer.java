/*
 * Builds one Spring bean factory per module from the repository root. Files ending in .spring.xml
 * under platform/config form the "platform" factory. That factory is the parent for each other
 * top-level folder whose config folder holds such files, so module beans can reference platform
 * beans. The factories are keyed by folder name and wrapped in PlatformNativeSpringSupport.
 */
package com.tallelor.platform.ini;

import java.io.File;
import java.io.FileFilter;
import java.io.FilenameFilter;
import java.util.HashMap;

import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.xml.XmlBeanDefinitionReader;
import org.springframework.beans.factory.xml.XmlBeanFactory;
import org.springframework.core.io.FileSystemResource;

public class PlatformNativeSpringSupportInitializer {

	private static final FrameworkFileFilter springFileFilter = new FrameworkFileFilter();

	private static final DirectoryFilter directoryFilter = new DirectoryFilter();

	public static PlatformNativeSpringSupport initNativeSpring() {
		String rootDirName = PlatformInitParamProvider.getConfigRootPath();
		File rootDir = new File(rootDirName);
		HashMap factoryMap = new HashMap();

		// start with platform beans
		String platformDirName = rootDirName + "/platform/config";
		File platformConfDir = new File(platformDirName);
		BeanFactory platformBeanFac = null;

		// create platform's factory
		File[] platfSpringFiles = getSpringFiles(platformConfDir);
		if (platfSpringFiles != null && platfSpringFiles.length > 0) {
			platformBeanFac = createBeanFactory(platfSpringFiles, null);
		}
		// The platform entry is stored even when null; module factories then get no parent, and a
		// platform bean request hits the not-found check.
		factoryMap.put("platform", platformBeanFac);

		// create other modules factories, having platform's factory as parent
		File[] childDirs = getSubDirectories(rootDir);
		// Subdirectories exclude "platform" so it is not loaded twice; a missing root gives an
		// empty array and leaves only the platform entry.
		for (int i = 0; i < childDirs.length; i++) {

			// NOTE: the convention is that
			// spring files are located in a '${module-name}/config' folder
			File[] springFiles = getSpringFiles(new File(childDirs[i], "config"));
			if (springFiles != null && springFiles.length > 0) {
				BeanFactory beanFac = createBeanFactory(springFiles,
						platformBeanFac);
				factoryMap.put(childDirs[i].getName(), beanFac);
			}
		}

		return new PlatformNativeSpringSupport(factoryMap);
	}

	/**
	 * The first file creates the factory with the given parent, and each later file adds its
	 * definitions to that same factory through one reader, so all files share one bean namespace.
	 */
	private static BeanFactory createBeanFactory(File[] beanFiles,
			BeanFactory parent) {
		XmlBeanFactory factory = null;
		XmlBeanDefinitionReader reader = null;

		for (int i = 0; i < beanFiles.length; i++) {

			File bfile = beanFiles[i];
			FileSystemResource res = new FileSystemResource(bfile);

			// first file determines the factory
			if (factory == null) {
				
				factory = new XmlBeanFactory(res, parent);
			}
			// consecutive files are used for loading definitions
			else {
				if (reader == null) {
					reader = new XmlBeanDefinitionReader(factory);
				}
				reader.loadBeanDefinitions(res);
			}
		}

		return factory;
	}

	private static class FrameworkFileFilter implements FilenameFilter {
		private final static String FRAMEWORK_FILE_EXT = ".spring.xml";

		public FrameworkFileFilter() {
			// nothing
		}

		public boolean accept(File dir, String name) {
			if (name != null && name.endsWith(FRAMEWORK_FILE_EXT)) {
				return true;
			}
			return false;
		}
	}

	private static class DirectoryFilter implements FileFilter {

		public DirectoryFilter() {
			// nothing
		}

		public boolean accept(File file) {
			return file.isDirectory() && (!file.getName().equals("platform"));
		}
	}

	private static File[] getSpringFiles(File dir) {
		File[] result = dir.listFiles(springFileFilter);
		// listFiles gives null when dir is missing or not a directory; returning an empty array
		// keeps the callers' loops and length checks working.
		return (result != null) ? result : new File[0];
	}

	private static File[] getSubDirectories(File dir) {
		File[] result = dir.listFiles(directoryFilter);
		return (result != null) ? result : new File[0];
	}

}

package com.tallelor.platform.ini;

import java.util.HashMap;

import org.springframework.beans.factory.BeanFactory;

public class PlatformNativeSpringSupport {

	private HashMap factoryMap = null;

	public PlatformNativeSpringSupport(HashMap facMap) {
		this.factoryMap = facMap;
	}

	/**
	 * factoryName is "platform" or a module folder name, and a module with no *.spring.xml files
	 * has no entry.
	 */
	public Object getSpringBean(String factoryName, String beanName) {
		BeanFactory beanFactory = (BeanFactory) this.factoryMap
				.get(factoryName);

		return beanFactory.getBean(beanName);
	}

}

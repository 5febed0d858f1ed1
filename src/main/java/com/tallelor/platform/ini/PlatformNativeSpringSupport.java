package com.tallelor.platform.ini;

import com.tallelor.platform.commons.exception.PlatformRuntimeException;

import java.util.HashMap;

import org.springframework.beans.factory.BeanFactory;

public class PlatformNativeSpringSupport {

	private HashMap factoryMap = null;

	public PlatformNativeSpringSupport(HashMap facMap) {
		this.factoryMap = facMap;
	}

	/**
	 * factoryName is "platform" or a module folder name, and a module with no *.spring.xml files
	 * has no entry, so asking it for a bean throws "Spring factory not found".
	 */
	public Object getSpringBean(String factoryName, String beanName) {
		BeanFactory beanFactory = (BeanFactory) this.factoryMap
				.get(factoryName);
		if (beanFactory == null) {
			throw new PlatformRuntimeException("Spring factory not found");
		}

		return beanFactory.getBean(beanName);
	}

}

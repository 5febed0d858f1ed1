/*
 * Wraps a Velocity engine whose file loader path is the repository root, and renders a module's
 * template with a params map. Errors in engine setup and rendering are rethrown as
 * PlatformRuntimeException, which carries the original stack trace but not its message.
 */
package com.tallelor.platform.ini;

import com.tallelor.platform.commons.exception.PlatformRuntimeException;

import java.io.StringWriter;
import java.util.Map;
import java.util.Properties;

import org.apache.velocity.Template;
import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.VelocityEngine;

public class PlatformTempleteEngine {

	private VelocityEngine ve;

	public PlatformTempleteEngine(String rootName) {
		try {
			Properties p = new Properties();
			p.setProperty("file.resource.loader.path", rootName);
			ve = new VelocityEngine();
			ve.init(p);
		} catch (Exception e) {
			PlatformRuntimeException runtimeEx = new PlatformRuntimeException();
			runtimeEx.setStackTrace(e.getStackTrace());
			throw runtimeEx;
		}
	}

	public StringBuffer getPharsedString(String templeteName,
			String moduleName, Map params) {
		StringBuffer buffer = new StringBuffer();
		try {
			// The template path is relative to the loader root, e.g. module "billing" and template
			// "mail.vm" give /billing/templates/mail.vm.
			buffer.append("/");
			buffer.append(moduleName);
			buffer.append("/");
			buffer.append("templates");
			buffer.append("/");
			buffer.append(templeteName);

			VelocityContext context = new VelocityContext();
			context.put("params", params);

			Template t = ve.getTemplate(buffer.toString());

			StringWriter writer = new StringWriter();
			t.merge(context, writer);
			// The path buffer is replaced by the writer's buffer, so the returned text is only the
			// merged output.
			buffer = writer.getBuffer();
			
		} catch (Exception e) {
			PlatformRuntimeException runtimeEx = new PlatformRuntimeException();
			runtimeEx.setStackTrace(e.getStackTrace());
			throw runtimeEx;
		}
		return buffer;
	}
}

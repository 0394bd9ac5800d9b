/*
 * Stand-in: JVM glue, not project code. Elasticsearch 1.7.6 reads RuntimeMXBean.getBootClassPath()
 * when its JvmInfo class loads, and on Java 9 and later that call throws, so neither a client nor a
 * node can start. Loaded with -javaagent (README), this makes the call return "" before main runs.
 */
package stubs;

import java.lang.instrument.ClassDefinition;
import java.lang.instrument.Instrumentation;

import net.bytebuddy.ByteBuddy;
import net.bytebuddy.implementation.FixedValue;
import net.bytebuddy.matcher.ElementMatchers;

public class JvmGlue {

	public static void premain(String args, Instrumentation instrumentation) throws Exception {
		Class<?> runtime = Class.forName("sun.management.RuntimeImpl");
		byte[] redefined = new ByteBuddy().redefine(runtime)
				.method(ElementMatchers.named("getBootClassPath")).intercept(FixedValue.value(""))
				.make().getBytes();
		instrumentation.redefineClasses(new ClassDefinition(runtime, redefined));
	}
}

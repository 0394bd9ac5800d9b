package com.drarozo;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.drarozo.common.ElasticPersistenceService;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import stubs.EsNode;

/**
 * Starts the Elasticsearch stand-in once for the whole run, in the test JVM, on fresh data, and
 * points the tools' -D settings at it.
 */
public class TestNode {

	private static ElasticPersistenceService elastic;

	public static synchronized ElasticPersistenceService elastic() throws Exception {
		if (elastic == null) {
			System.setProperty("cluster.nodeip", "127.0.0.1");
			elastic = new ElasticPersistenceService(
					EsNode.start(Files.createTempDirectory("es").toString()).client(), new ObjectMapper());
		}
		return elastic;
	}

	public interface Job {
		void run() throws Exception;
	}

	/**
	 * What the job prints to System.out.
	 */
	public static String printed(Job job) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true, "UTF-8"));
		try {
			job.run();
		} finally {
			System.setOut(out);
		}
		String text = buffer.toString("UTF-8");
		out.print(text);
		return text;
	}

	public static Map<String, Object> doc(Object... keysAndValues) {
		Map<String, Object> doc = new HashMap<String, Object>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			doc.put((String) keysAndValues[i], keysAndValues[i + 1]);
		}
		return doc;
	}
}

/*
 * Stand-in for the Elasticsearch cluster: the real Elasticsearch 1.7.6 node from Maven Central,
 * cluster "elasticsearch", on 127.0.0.1 only (transport 9300, http 9200, multicast off), with its
 * data under the folder given by -Des.data (data/es by default). Before it reports that it is
 * ready it puts the project's index schema, src/main/resources/elastic/schema.json: the template
 * every index takes, and the indexes the code reads. It runs until stopped.
 */
package stubs;

import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.elasticsearch.client.Client;
import org.elasticsearch.common.settings.ImmutableSettings;
import org.elasticsearch.common.xcontent.XContentFactory;
import org.elasticsearch.common.xcontent.XContentHelper;
import org.elasticsearch.node.Node;
import org.elasticsearch.node.NodeBuilder;

public class EsNode {

	public static Node start(String dataPath) throws Exception {
		Node node = NodeBuilder.nodeBuilder().settings(ImmutableSettings.settingsBuilder()
				.put("cluster.name", "elasticsearch")
				.put("network.host", "127.0.0.1")
				.put("transport.tcp.port", 9300)
				.put("http.port", 9200)
				.put("discovery.zen.ping.multicast.enabled", false)
				.put("path.home", dataPath)
				.put("path.data", dataPath)).node();
		Client client = node.client();
		client.admin().cluster().prepareHealth().setWaitForYellowStatus().get();
		Map<String, Object> schema;
		try (InputStream in = EsNode.class.getResourceAsStream("/elastic/schema.json")) {
			schema = XContentHelper.convertToMap(in.readAllBytes(), false).v2();
		}
		client.admin().indices().preparePutTemplate("drarozo")
				.setSource(XContentFactory.jsonBuilder().map((Map<String, Object>) schema.get("template")).bytes()).get();
		for (Object index : (Iterable<?>) schema.get("indices")) {
			if (!client.admin().indices().prepareExists((String) index).get().isExists()) {
				client.admin().indices().prepareCreate((String) index).get();
			}
		}
		client.admin().cluster().prepareHealth().setWaitForGreenStatus().get();
		return node;
	}

	public static void main(String[] args) throws Exception {
		Node node = start(System.getProperty("es.data", "data/es"));
		Runtime.getRuntime().addShutdownHook(new Thread(node::close));
		System.out.println("Elasticsearch stand-in ready on 127.0.0.1:9300 (http 9200)");
		new CountDownLatch(1).await();
	}
}

/*
 * Stand-in for the HTTP endpoints the tools post to (jura.url, nbi.user.url, nbi.userinfo.url,
 * nbi.usercountupdater.url): listens on 127.0.0.1 at the port given as the first argument (8099
 * by default), answers 200 "OK" to every request (500 to the one set in `failing`), and prints
 * each request's method, path and body.
 */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Receiver {

	/**
	 * Each request as its method, a space, its path, a new line and its body.
	 */
	public final List<String> requests = new CopyOnWriteArrayList<String>();

	/**
	 * The index in requests of the one request answered 500; -1 for none.
	 */
	public volatile int failing = -1;

	private final HttpServer server;

	public Receiver(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			String request = exchange.getRequestMethod() + " " + exchange.getRequestURI() + "\n" + body;
			System.out.println(request);
			requests.add(request);
			byte[] answer = "OK".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(requests.size() - 1 == failing ? 500 : 200, answer.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(answer);
			}
		});
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		Receiver receiver = new Receiver(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
		System.out.println("Receiver listening on http://127.0.0.1:" + receiver.getPort() + "/");
	}
}

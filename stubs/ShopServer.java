/*
 * Stand-in for the shop's PHP server, which can't be had here. It answers get_product.php,
 * get_parts.php and get_offers.php from the tab-separated tables in the data folder it is given
 * (first line: column names), in the JSON shape that the app reads. A table with no rows answers
 * status "0" with a message; any other path answers 404. The app reaches it through the JVM's
 * proxy setting (http.proxyHost, http.proxyPort), so BASE_URL stays as written.
 *
 * Start: java stubs/ShopServer.java <port> <data folder>
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class ShopServer {

    private static Path data;

    public static void main(String[] args) throws IOException {
        data = Path.of(args[1]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", ShopServer::handle);
        server.start();
        System.out.println("Shop server on port " + args[0] + " with " + data);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body;
        switch (path.substring(path.lastIndexOf('/') + 1)) {
            case "get_product.php":
                List<String[]> products = read("products.tsv");
                body = products.size() < 2 ? empty("No products found")
                        : "{\"status\":\"1\",\"masand_products\":" + array(products, "masand")
                        + ",\"tivona_products\":" + array(products, "tivona") + "}";
                break;
            case "get_parts.php":
                body = answer(read("parts.tsv"), "all_parts", "No parts found");
                break;
            case "get_offers.php":
                body = answer(read("offers.tsv"), "all_offers", "No offers found");
                break;
            default:
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static List<String[]> read(String table) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(data.resolve(table), StandardCharsets.UTF_8)) {
            if (!line.isEmpty()) {
                rows.add(line.split("\t", -1));
            }
        }
        return rows;
    }

    private static String empty(String message) {
        return "{\"status\":\"0\",\"message\":" + quote(message) + "}";
    }

    private static String answer(List<String[]> rows, String key, String message) {
        return rows.size() < 2 ? empty(message) : "{\"status\":\"1\",\"" + key + "\":" + array(rows, null) + "}";
    }

    /** The rows after the header as JSON objects; with a brand, only that brand's rows, without the column. */
    private static String array(List<String[]> rows, String brand) {
        String[] columns = rows.get(0);
        StringBuilder json = new StringBuilder("[");
        for (String[] row : rows.subList(1, rows.size())) {
            if (brand != null && !brand.equals(row[0])) {
                continue;
            }
            json.append(json.length() > 1 ? ",{" : "{");
            for (int c = brand == null ? 0 : 1; c < columns.length; c++) {
                json.append(quote(columns[c])).append(':').append(quote(c < row.length ? row[c] : ""));
                json.append(c < columns.length - 1 ? "," : "");
            }
            json.append('}');
        }
        return json.append(']').toString();
    }

    private static String quote(String text) {
        StringBuilder out = new StringBuilder("\"");
        for (char ch : text.toCharArray()) {
            if (ch == '"' || ch == '\\') {
                out.append('\\').append(ch);
            } else if (ch < 0x20) {
                out.append(String.format("\\u%04x", (int) ch));
            } else {
                out.append(ch);
            }
        }
        return out.append('"').toString();
    }
}

// Stand-in for the papers server that the app reaches at http://papers.example/APIs/ (not to be
// had here). Run as `java stubs/server/PaperServer.java PORT DIR`; the app's JVM reaches it as its
// HTTP proxy (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT). DIR is laid out
// <branch>/<scheme>/<Semester N>/<subject>/<paper>.pdf and serves:
//   /APIs/Api?ID=branch,scheme,sem                        {"names":[{"subject":S},...]}
//   /APIs/papers_fetch.php?ID=branch,scheme,sem,subject   {"names":[{"name":N,"pdfurl":U},...]}
//   /APIs/files/<branch>/<scheme>/<sem>/<subject>/<paper>.pdf   the file itself
// A folder that does not exist lists nothing.
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Handles each accepted connection on its own thread, reading one request line and its headers and
 * answering once before the socket closes. An absolute proxy-style target is cut down to its path,
 * and the ID's comma-separated parts pick the folder to list. Paper links are built from the
 * request's Host header, so they lead back through the same proxy.
 */
public class PaperServer {
    private static final String API = "/APIs/";
    private static final String FILES = "files/";
    private static File root;

    public static void main(String[] args) throws IOException {
        root = new File(args[1]);
        try (ServerSocket server = new ServerSocket(Integer.parseInt(args[0]))) {
            System.out.println("Papers server on port " + server.getLocalPort() + " serving " + root.getAbsolutePath());
            while (true) {
                Socket socket = server.accept();
                new Thread(() -> handle(socket)).start();
            }
        }
    }

    private static void handle(Socket socket) {
        try (socket) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
            String requestLine = reader.readLine();
            String host = "papers.example";
            for (String header = reader.readLine(); header != null && !header.isEmpty(); header = reader.readLine()) {
                if (header.regionMatches(true, 0, "Host:", 0, 5)) {
                    host = header.substring(5).trim();
                }
            }
            // A request line is "METHOD target HTTP/1.x": a raw space in the target makes it bad.
            String[] parts = requestLine == null ? new String[0] : requestLine.split(" ");
            if (parts.length != 3) {
                respond(socket.getOutputStream(), 400, "text/plain", "Bad request".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String target = parts[1];
            if (target.startsWith("http://")) {
                target = target.substring(target.indexOf('/', "http://".length()));
            }
            answer(socket.getOutputStream(), host, target);
        } catch (IOException e) {
            System.err.println("Request failed: " + e);
        }
    }

    private static void answer(OutputStream out, String host, String target) throws IOException {
        int query = target.indexOf('?');
        String path = decode(query < 0 ? target : target.substring(0, query));
        String id = "";
        if (query >= 0) {
            for (String parameter : target.substring(query + 1).split("&")) {
                if (parameter.startsWith("ID=")) {
                    id = decode(parameter.substring(3));
                }
            }
        }
        File file = path.startsWith(API + FILES) ? new File(root, path.substring((API + FILES).length())) : null;
        if (path.equals(API + "Api")) {
            StringBuilder json = new StringBuilder();
            for (File subject : list(folder(id), true)) {
                json.append(json.length() == 0 ? "" : ",").append("{\"subject\":").append(quote(subject.getName())).append('}');
            }
            respond(out, 200, "application/json", ("{\"names\":[" + json + "]}").getBytes(StandardCharsets.UTF_8));
        } else if (path.equals(API + "papers_fetch.php")) {
            StringBuilder json = new StringBuilder();
            for (File paper : list(folder(id), false)) {
                String name = paper.getName().substring(0, paper.getName().length() - ".pdf".length());
                String url = "http://" + host + API + FILES + encode(id.replace(',', '/') + "/" + paper.getName());
                json.append(json.length() == 0 ? "" : ",").append("{\"name\":").append(quote(name))
                        .append(",\"pdfurl\":").append(quote(url)).append('}');
            }
            respond(out, 200, "application/json", ("{\"names\":[" + json + "]}").getBytes(StandardCharsets.UTF_8));
        } else if (file != null && file.isFile()) {
            respond(out, 200, "application/pdf", Files.readAllBytes(file.toPath()));
        } else {
            respond(out, 404, "text/plain", ("Not found: " + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The folder that an ID's comma-separated parts name, one level each. */
    private static File folder(String id) {
        File folder = root;
        for (String part : id.split(",")) {
            folder = new File(folder, part);
        }
        return folder;
    }

    /** Subfolders, or the PDF files, of a folder by name; nothing for a folder that is missing. */
    private static File[] list(File folder, boolean folders) {
        File[] found = folder.listFiles(f -> folders ? f.isDirectory() : f.isFile() && f.getName().endsWith(".pdf"));
        if (found == null) {
            return new File[0];
        }
        Arrays.sort(found);
        return found;
    }

    private static String decode(String text) {
        return URLDecoder.decode(text.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static String encode(String path) {
        StringBuilder encoded = new StringBuilder();
        for (String segment : path.split("/")) {
            encoded.append(encoded.length() == 0 ? "" : "/").append(URLEncoder.encode(segment, StandardCharsets.UTF_8).replace("+", "%20"));
        }
        return encoded.toString();
    }

    private static String quote(String text) {
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    private static void respond(OutputStream out, int status, String type, byte[] body) throws IOException {
        String head = "HTTP/1.1 " + status + (status == 200 ? " OK" : status == 404 ? " Not Found" : " Bad Request")
                + "\r\nContent-Type: " + type + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
    }
}

// Stand-in for the game's leaderboard server, on a free loopback port: it answers HTTP GETs on any path as the
// game sends and parses them. The User-Agent names the operation and the player's code:
//   <agent>/gC                   code=<13 hex characters and their two-digit checksum>
//   <agent>/gS/<code>            score=S,ranking=R,beat=B
//   <agent>/sS/<code>/<points>   adds the points to the code's score, then answers as gS
//   <agent>/gL/<code>            lb;<top 3 scores>;<rank of the first row>;<10 scores from that rank, the player's with !>
// The scores are kept in memory.
package com.syremex.polymath;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Random;

public class LeaderboardServer {
    private final ServerSocket socket;
    private final LinkedHashMap<String, Integer> scores = new LinkedHashMap<>();
    private final Random random = new Random();

    public LeaderboardServer() throws IOException {
        socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(this::serve, "leaderboard-server");
        t.setDaemon(true);
        t.start();
    }

    public String url() {
        return "http://127.0.0.1:" + socket.getLocalPort() + "/leaderboard.php";
    }

    public void stop() throws IOException {
        socket.close();
    }

    private void serve() {
        while (!socket.isClosed()) {
            try (Socket s = socket.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
                String agent = "";
                for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                    if (line.toLowerCase().startsWith("user-agent:")) {
                        agent = line.substring(11).trim();
                    }
                }
                byte[] body = answer(agent).getBytes(StandardCharsets.UTF_8);
                OutputStream out = s.getOutputStream();
                out.write(("HTTP/1.0 200 OK\r\nContent-Type: text/plain\r\nContent-Length: " + body.length
                        + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                out.write(body);
                out.flush();
            } catch (IOException e) {
                // a closed server ends the loop; a broken connection only ends its request
            }
        }
    }

    synchronized String answer(String agent) {
        List<String> parts = Arrays.asList(agent.split("/"));
        int op = 0;
        while (op < parts.size() && !List.of("gC", "gS", "sS", "gL").contains(parts.get(op))) {
            op++;
        }
        if (op == parts.size()) {
            return "error";
        }
        if (parts.get(op).equals("gC")) {
            String code = newCode();
            scores.put(code, 0);
            return "code=" + code;
        }
        String code = parts.get(op + 1);
        scores.putIfAbsent(code, 0);
        if (parts.get(op).equals("sS")) {
            scores.put(code, scores.get(code) + Integer.parseInt(parts.get(op + 2)));
        }
        int score = scores.get(code);
        int higher = 0;
        int lower = 0;
        for (int other : scores.values()) {
            higher += other > score ? 1 : 0;
            lower += other < score ? 1 : 0;
        }
        if (!parts.get(op).equals("gL")) {
            return "score=" + score + ",ranking=" + (higher + 1) + ",beat=" + lower;
        }
        List<String> ranked = new ArrayList<>(scores.keySet());
        ranked.sort((a, b) -> scores.get(b) - scores.get(a));
        StringBuilder top = new StringBuilder();
        for (int i = 0; i < Math.min(3, ranked.size()); i++) {
            top.append(i > 0 ? "," : "").append(scores.get(ranked.get(i)));
        }
        int first = Math.max(0, Math.min(ranked.indexOf(code) - 4, ranked.size() - 10));
        StringBuilder rows = new StringBuilder();
        for (int i = first; i < Math.min(first + 10, ranked.size()); i++) {
            rows.append(i > first ? "," : "").append(scores.get(ranked.get(i)))
                    .append(ranked.get(i).equals(code) ? "!" : "");
        }
        return "lb;" + top + ";" + (first + 1) + ";" + rows;
    }

    /** 13 hex characters, then the sum of their character codes mod 255 in two hex digits. */
    private String newCode() {
        StringBuilder code = new StringBuilder();
        int sum = 0;
        for (int i = 0; i < 13; i++) {
            char c = "0123456789abcdef".charAt(random.nextInt(16));
            code.append(c);
            sum += c;
        }
        return code + String.format("%02x", sum % 255);
    }
}

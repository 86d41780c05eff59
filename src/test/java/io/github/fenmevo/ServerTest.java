package io.github.fenmevo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;
import org.junit.jupiter.api.io.TempDir;

/**
 * One stand-in server with the plug-in a test class (each class runs in a JVM of its own), driven
 * by the lines a user types.
 */
abstract class ServerTest {

    @TempDir
    static File folder;

    static Server server;

    static void start() throws Exception {
        server = new Server(folder);
    }

    /** Runs the typed lines and returns what was printed meanwhile. */
    static List<String> run(String... lines) {
        // Only output printed from here on is returned.
        int from = server.output.size();
        for (String line : lines) {
            server.handle(line);
        }
        // The list is copied because a subList view fails once more lines are printed.
        return new ArrayList<>(server.output.subList(from, server.output.size()));
    }

    /** What "show NAME" prints: position, health and inventory. */
    static String show(String name) {
        return run("show " + name).get(0);
    }
}

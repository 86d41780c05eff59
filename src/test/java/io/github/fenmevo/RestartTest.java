/*
 * Starts the server on a storage.yml written beforehand, then checks that the loaded removals and
 * mail are acted on when players join, and that read mail is not written back on stop.
 */
package io.github.fenmevo;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Starts on a storage.yml with two removers' pending removals and unread mail. */
class RestartTest extends ServerTest {

    static File storage;

    @BeforeAll
    static void setUp() throws Exception {
        String ann = StorageTest.id("ann");
        String bo = StorageTest.id("bo");
        storage = new File(folder, "plugins/Distortion/storage.yml");
        storage.getParentFile().mkdirs();
        // ann has a queued removal of cat and the mail hello; bo has a removal of dee and the
        // mails first and second.
        Files.write(storage.toPath(), ("RemovalList:\n  " + ann + ":\n    Removal:\n    - " + StorageTest.id("cat") + "\n  " + bo + ":\n    Removal:\n    - "
                + StorageTest.id("dee") + "\nMessages:\n  " + ann + ":\n    Text:\n    - hello\n  " + bo + ":\n    Text:\n    - first\n    - second\n")
                .getBytes(StandardCharsets.UTF_8));
        start();
    }

    @Test
    void pendingRemovalsAndMailSurviveARestart() throws Exception {
        List<String> said = run("join ann op", "join bo op", "join cat", "join dee", "tick 40");
        for (String line : new String[] {"[ann] hello", "[bo] first", "[bo] second", "[ann] \u00A73All Distortion Messages Read",
                "[bo] \u00A73All Distortion Messages Read", "[ann] \u00A73This Player Does Not Have A Distortion Wand",
                "[bo] \u00A73This Player Does Not Have A Distortion Wand"}) {
            // remove takes one matching line out, so each expected line must appear, in any order.
            assertTrue(said.remove(line), line + " not in " + said);
        }
        server.stop();
        String saved = new String(Files.readAllBytes(storage.toPath()), StandardCharsets.UTF_8);
        // Only the delivered mail texts are checked as gone; the removal entries are not checked
        // here.
        assertFalse(saved.contains("hello") || saved.contains("first"), saved);
    }
}

/*
 * Edits config.yml on disk while the server runs, then checks that /distort reload keeps the
 * edited file and that a new wand and a launch use the edited name and distance.
 */
package io.github.fenmevo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ReloadTest extends ServerTest {

    @BeforeAll
    static void setUp() throws Exception {
        start();
    }

    @Test
    void reloadTakesTheEditedFile() throws Exception {
        Path config = new File(folder, "plugins/Distortion/config.yml").toPath();
        String edited = new String(Files.readAllBytes(config), StandardCharsets.UTF_8)
                .replace("DisplayName: '&1Distortion'", "DisplayName: '&2Warp'").replace("Distance: 5", "Distance: 10");
        Files.write(config, edited.getBytes(StandardCharsets.UTF_8));

        List<String> said = run("join bob op", "bob /distort reload");
        assertEquals("[bob] \u00A73Distortion\u00A7a - Version - \u00A761.0\u00A7a Config Has Been Reloaded", said.get(2));
        String kept = new String(Files.readAllBytes(config), StandardCharsets.UTF_8);
        // The reload must not write the defaults back over the edits.
        assertTrue(kept.contains("DisplayName: '&2Warp'") && kept.contains("Distance: 10"), kept);

        said = run("bob /distort wand", "bob /distort", "bob left", "tick 1", "show bob");
        // Distance 10 moves bob from x 0 to x 10, and the new wand carries the name Warp in colour
        // 2.
        assertTrue(said.get(said.size() - 1).matches("bob at 10.00 64.00 0.00 .* holds \\[1 BLAZE_ROD \u00A72Warp\\]"), said.toString());
        // A second handling of the same click would meet the cool-down and print its message, so
        // its absence shows the click was handled once.
        assertFalse(said.toString().contains("On Cool Down"), "the click was handled twice: " + said);
    }
}

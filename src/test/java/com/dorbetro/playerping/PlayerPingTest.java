/*
 * Runs PlayerPingExample against a config file under config/ and compares its printed lines. run
 * writes the stored setting first and clears the end-tick listeners, so none left from an earlier
 * main call run again.
 */
package com.dorbetro.playerping;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

import org.junit.jupiter.api.Test;

class PlayerPingTest {
    static final Path FILE = Path.of("config/playerping.txt");

    static String run(String stored, String args) throws Exception {
        Files.createDirectories(FILE.getParent());
        Files.writeString(FILE, stored);
        ClientTickEvents.END_CLIENT_TICK.clear();
        var out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        PlayerPingExample.main(args.split(" "));
        return out.toString();
    }

    @Test
    void settingIsCreatedLoadedAndToggled() throws Exception {
        Files.deleteIfExists(FILE);
        PlayerPingExample.main(new String[0]);
        assertEquals("true", Files.readString(FILE));
        // Both "Disabled" and "0" leave the ping off, so A prints with no score.
        for (String off : new String[] {"Disabled", "0"}) assertEquals("A\nMe\n", run(off, "A=1"));
        // An empty file leaves it on.
        assertEquals("A / Ping : 1ms (GREEN)\nMe\n", run("", "A=1"));
        // Starting from " FALSE", the three presses are all handled on the tick before the bare A
        // renders, ending enabled. That A has a new UUID, yet it still shows its 9 ms.
        assertEquals("A\n[overlay] Ping : Enabled (GREEN)\n[overlay] Ping : Disabled (RED)\n[overlay] Ping : Enabled (GREEN)\n"
                + "A / Ping : 9ms (GREEN)\nMe\n", run(" FALSE\n", "A=9 toggle toggle toggle A"));
        assertEquals("true", Files.readString(FILE));
    }

    @Test
    void pingLineShowsBestLatencyColoured() throws Exception {
        // 105 ms is green, 106 and 555 are gold, and 556 is red. F has no entry. Me=1 gets a
        // score, but the local Me, with another UUID, gets none. Bare x shows X's 300, ignoring
        // case, while x=9 shows its own 9 ms, not the earlier name match.
        assertEquals("B / Ping : 105ms (GREEN)\nC / Ping : 106ms (GOLD)\nD / Ping : 555ms (GOLD)\nE / Ping : 556ms (RED)\nF\n"
                + "Me / Ping : 1ms (GREEN)\nX / Ping : 300ms (GOLD)\nx / Ping : 300ms (GOLD)\nx / Ping : 9ms (GREEN)\n"
                + "x / Ping : 500ms (GOLD)\nMe\n", run("true", "B=105 C=106 D=555 E=556 F Me=1 X=300 x x=9 x=500"));
    }
}

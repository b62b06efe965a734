package com.gallerex.qc;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Before;
import org.junit.Test;

public class QueueCommandsTest {

    private static final String USAGE = "[CONSOLE] §3/qc queue <Player> <Command>\n";
    private static final String[] QUEUE = {"join Steve", "quit Steve", "qc queue Steve give Steve dirt 5", "qc queue Steve say hi"};

    private ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * The queue file the tests expect for Steve, under the data folder the server derives from
     * plugin.yml's name.
     */
    private File steve = new File("plugins/QueueCommands/queues/5627dd98-e6be-3c21-b8a8-e92344183641.yml");

    @Before
    public void start() {
        // The folder delete only succeeds once the file is gone, so this order is needed.
        steve.delete();
        steve.getParentFile().delete();
        System.setOut(new PrintStream(out, true, UTF_8));
        // Errors share the buffer, so a stack trace from a missing file also fails the equality
        // checks.
        System.setErr(System.out);
    }

    // Starts the stand-in server, types the lines at its console and returns all it printed.
    private String run(String... lines) throws Exception {
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes(UTF_8)));
        // With no "stop" line, the console loop ends when the input runs out, and then onDisable
        // runs.
        Server.main(null);
        return out.toString(UTF_8);
    }

    @Test
    public void enable() throws Exception {
        assertEquals(USAGE, run("queuecommands queue Steve"));
    }

    @Test
    public void help() throws Exception {
        // Both lines come to 27 spaces: the title measures 35 + 56 = 91 px, and (154 - 45) / 4 =
        // 27.
        String pad = "[CONSOLE] " + " ".repeat(27);
        assertEquals(pad + "§3§lQueue§b§lCommands\n" + pad + "§7by Exampleauthor\n[CONSOLE] §3§l >       §3/qc queue <Player> <Command>\n", run("qc"));
    }

    @Test
    public void centringCountsVisibleWidth() {
        Utility.sendCenteredMessage(new CommandSender("T"), "&lIIII&7iiii");
        assertEquals("[T] " + " ".repeat(35) + "§lIIII§7iiii\n", out.toString(UTF_8));
    }

    @Test
    public void usage() throws Exception {
        assertEquals(USAGE + USAGE, run("qc queue", "/qc queue Steve"));
    }

    @Test
    public void runNow() throws Exception {
        // Steve is online, so give runs at once and no file is written.
        assertEquals("CONSOLE ran: give Steve dirt 5\n[CONSOLE] §cPlayer §7Steve §cis online. Executing command..\n", run("join Steve", QUEUE[2]));
        assertFalse(steve.exists());
    }

    @Test
    public void queue() throws Exception {
        String done = "[CONSOLE] §aSuccessfully queued command §f%s §afor player §fSteve\n";
        assertEquals(String.format(done, "give Steve dirt 5") + String.format(done, "say hi"), run(QUEUE));
        assertEquals(Arrays.asList("give Steve dirt 5", "say hi"), YamlConfiguration.loadConfiguration(steve).getStringList("queues"));
    }

    @Test
    public void unknownPlayer() throws Exception {
        assertEquals("[CONSOLE] §cPlayer not found in uuid data: §fNobody\n", run("qc queue Nobody say hi"));
    }

    @Test
    public void noPermission() throws Exception {
        // Joining Alex makes him a Player sender, which the stub denies every permission.
        run("join Alex", "join Steve", "quit Steve");
        out.reset();
        Bukkit.dispatchCommand(Bukkit.getPlayer("Alex"), "qc");
        Bukkit.dispatchCommand(Bukkit.getPlayer("Alex"), QUEUE[2]);
        assertEquals("", out.toString(UTF_8));
        assertFalse(steve.exists());
    }

    @Test
    public void runOnJoin() throws Exception {
        run(QUEUE);
        out.reset();
        // The second join must find no queue, so each command runs once and in order.
        assertEquals("CONSOLE ran: give Steve dirt 5\nCONSOLE ran: say hi\n", run("join Steve", "join Steve"));
        assertFalse(steve.exists());
    }
}

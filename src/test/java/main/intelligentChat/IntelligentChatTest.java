/*
 * Runs the plug-in end to end on the stub server: run feeds lines to Server.main as standard input
 * and returns the printed output, which each test checks along with files on disk. main_2 keeps
 * its lists, stored messages and counter in static fields that outlive a test, so clean resets
 * them and deletes the files first. A line "name: text" is that player chatting, one starting with
 * a slash comes from the console, and "op name" makes an operator.
 */
package main.intelligentChat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Before;
import org.junit.Test;

public class IntelligentChatTest {

	static File config = new File("plugins/IntelligentChat/config.yml");

	@Before
	public void clean() {
		config.delete();
		main_2.bannlistfile.delete();
		main_2.bannlist = new YamlConfiguration();
		main_2.links = new YamlConfiguration();
		main_2.intelligentchat.clear();
		// Message numbers in the click commands below start at 1.
		main_2.index = 1;
	}

	static String run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// When standard input ends, the read loop stops, so each run does enable, the lines, then
		// disable.
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
		System.setOut(new PrintStream(out, true));
		Server.main(null);
		return out.toString();
	}

	@Test
	public void enableWritesConfigAndBannlist() throws Exception {
		run();
		assertEquals("# IntelligentChat Config\n{IntelligentChat: true}\n", new String(Files.readAllBytes(config.toPath())));
		assertEquals("Bann: [<in this format type the blocked chat words>, '...']\n", new String(Files.readAllBytes(main_2.bannlistfile.toPath())));
	}

	@Test
	public void filterHidesBannedMessagesOfPlayersWithoutPermission() throws Exception {
		String out = run("op Admin", "Steve: hi", "Alex: buy ... now", "Admin: sell ... now", "O\"Neil: buy ...");
		assertTrue(out.contains("[to Steve] <Steve> hi"));
		// The operator Admin gets the notice with its reveal command in brackets, and Admin's own
		// banned text still goes out.
		assertTrue(out.contains("[to Admin] §c[Chat]:§eAlex §f<show> [/intelligentchat chat Alex 1]"));
		assertFalse(out.contains("<Alex> buy"));
		assertTrue(out.contains("[to Steve] <Admin> sell ... now"));
		// a quote in the name still makes valid JSON
		assertTrue(out.contains("§eO\"Neil §f<show> [/intelligentchat chat O\"Neil 2]"));
	}

	@Test
	public void revealShowsEachStoredMessage() throws Exception {
		// Non-operator Steve may reveal, and the reveals must come in order right after the third
		// notice.
		String out = run("Alex: a ...", "Alex: b ...", "Alex: c ...", "Steve: /intelligentchat chat Alex 1",
				"Steve: /intelligentchat chat Alex 2", "Steve: /intelligentchat chat Alex 3");
		assertTrue(out.contains("Alex 3]\n[to Steve] §c[Chat]§ra ...\n[to Steve] §c[Chat]§rb ...\n[to Steve] §c[Chat]§rc ...\n"));
	}

	@Test
	public void offStopsAndOnRestartsFiltering() throws Exception {
		// After off, a passes; on again hides b.
		String out = run("/intelligentchat on", "/intelligentchat off", "Alex: a ...", "/intelligentchat on", "Alex: b ...");
		assertTrue(out.contains("<Alex> a ..."));
		assertFalse(out.contains("<Alex> b"));
	}

	@Test
	public void toggleWithoutPermissionGetsNoReply() throws Exception {
		String out = run("Steve: /intelligentchat off", "Alex: a ...");
		assertFalse(out.contains("[to Steve] §4"));
		assertFalse(out.contains("<Alex> a"));
	}

	@Test
	public void reloadReadsBannlistFromDisk() throws Exception {
		// The stub reads this non-list as empty, so the first spam passes and only the reloaded
		// file hides the second.
		main_2.bannlist.set("Bann", "old");
		Files.write(main_2.bannlistfile.toPath(), "Bann: [spam]".getBytes());
		String out = run("Alex: spam", "/intelligentchat reload", "Alex: spam");
		assertTrue(out.contains("<Alex> spam\n§4[IntelligentChat]§r Bannlist was sucessfully §creloaded§f!\n[to Alex] §c[Chat]"));
	}

	@Test
	public void otherArgumentsGetUsage() throws Exception {
		// Three replies give four parts.
		assertEquals(4, run("/intelligentchat", "/intelligentchat help", "/intelligentchat a b").split("Usage: ").length);
	}

	@Test
	public void disableDeletesLinks() throws Exception {
		run("Alex: buy ... now");
		assertFalse(main_2.linksfile.exists());
	}
}

/*
 * Drives the plug-in through the stub server's console. Each test feeds script lines to
 * Bukkit.main over a temporary plugins folder. It then compares every printed "[receiver] message"
 * line with the expected ones, so both the wording and who is told are checked. Some tests also
 * read back the config.yml left behind.
 */
package com.dalberel;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.SequenceInputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class dalbeRelTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Path config(){
		return folder.getRoot().toPath().resolve("dalbeRel/config.yml");
	}

	// config.yml is overwritten with edit, if any, after the first lines have run
	private String console(String first, String edit, String rest) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setOut(new PrintStream(out, true, "UTF-8"));
		System.setIn(new SequenceInputStream(new ByteArrayInputStream(first.getBytes()), new InputStream(){
			InputStream then;
			public int read() throws IOException {
				// then doubles as a once-only flag: edit is written on the first read past first,
				// and every later read comes straight from rest.
				if (then == null){
					if (edit != null) Files.write(config(), edit.getBytes());
					then = new ByteArrayInputStream(rest.getBytes());
				}
				return then.read();
			}
		}));
		try {
			Bukkit.main(new String[]{folder.getRoot().getPath()});
		} finally {
			System.setOut(stdout);
		}
		return out.toString("UTF-8");
	}

	private static String alert(String to, String clicksPerSecond){
		return "[" + to + "] §4§lcarol§c is potentially using an auto-clicker as they are averaging at §e§l" + clicksPerSecond + "§c click(s) per second.\n";
	}

	@Test
	public void startWritesOnlyTheMissingDefaults() throws Exception {
		folder.newFolder("dalbeRel");
		Files.write(config(), "canOpsListen: false\n".getBytes());
		// With canOpsListen false only bob, who holds dalberel.listen, is alerted; 25 clicks
		// before one tick show as 20.0, equal to the default limit.
		assertEquals(alert("bob", "20.0"), console("join admin op\njoin bob dalberel.listen\njoin carol\nclick carol 25\ntick 1\n", null, ""));
		assertEquals("canOpsListen: false\nallowedClicksPerSecond: 20.0\n", new String(Files.readAllBytes(config())));
		Files.write(config(), "allowedClicksPerSecond: 15\n".getBytes());
		// With limit 15 and ops allowed by default, 19 clicks show 15.2 and reach admin, and the
		// missing default is appended after the existing key.
		assertEquals(alert("admin", "15.2"), console("join admin op\njoin carol\nclick carol 19\ntick 1\n", null, ""));
		assertEquals("allowedClicksPerSecond: 15\ncanOpsListen: true\n", new String(Files.readAllBytes(config())));
	}

	@Test
	public void leftClicksAtTheLimitAlertListenersEachWindow() throws Exception {
		// hasty, with haste, is not reported for 30 clicks. In the window closing 25 ticks later,
		// 16 block and 9 air left clicks make 25, shown as 20.0, and the 9 right clicks add
		// nothing.
		assertEquals(alert("admin", "20.0") + alert("admin", "20.0"), console("join admin op\njoin carol\njoin hasty haste\nclick carol 25\n"
			+ "click hasty 30\ntick 1\nclick carol 16 LEFT_CLICK_BLOCK\nclick carol 9 RIGHT_CLICK_AIR\ntick 24\nclick carol 9\ntick 1\n", null, ""));
	}

	@Test
	public void reloadTakesTheEditedFileOrReportsAnInvalidOne() throws Exception {
		String players = "join admin op\njoin bob dalberel.listen\njoin carol\n";
		assertEquals("[admin] §4§lConfiguration reloaded successfully.\n" + alert("bob", "4.0"),
			console(players, "canOpsListen: false\nallowedClicksPerSecond: 4\n", "cmd admin dalberel reload\nclick carol 5\ntick 1\n"));
		assertEquals("[admin] §4§lSomething went wrong, check console for details.\n", console(players, "canOpsListen: [\n", "cmd admin dalberel reload\n"));
	}

	@Test
	public void commandAnswersByPermissionAndArguments() throws Exception {
		// Two extra arguments still give the version line, and the console sender with no
		// arguments gets no reply at all.
		assertEquals("[mod] §cdalbeRel is running by §4§lDriftmark§c version §e§l1.0§c.\n[mod] §4§lArgument '§e§lfoo§4§l' was not found in syntax.\n"
			+ "[carol] §4§lYou do not have permission to use this command.\n", console("join mod dalberel.admin\njoin carol\n"
			+ "cmd mod dalberel a b\ncmd mod dalberel foo\ncmd carol dalberel reload\ncmd console dalberel\n", null, ""));
	}

	@Test
	public void stopCancelsTheCheck() throws Exception {
		// The stub's stop only calls onDisable, so silence through 50 ticks after 25 clicks means
		// the plug-in itself ended the check.
		assertEquals("", console("join carol\njoin admin op\nstop\nclick carol 25\ntick 50\n", null, ""));
	}

}

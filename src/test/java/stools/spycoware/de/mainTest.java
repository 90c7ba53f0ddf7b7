/*
 * Runs the plugin's commands through the stub server. Each test starts a fresh Server on a
 * temporary plugins folder, where op alice and non-op bob join and their messages are then
 * cleared. Tests dispatch labels as a player or as a console lambda that fails on any message,
 * then check game state and the exact messages received. Config tests rewrite config.yml on disk
 * before a reload or a second start.
 */
package stools.spycoware.de;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import org.bukkit.GameMode;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class mainTest {

	/**
	 * A fresh folder for each test keeps a config written by one test out of the next.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	Server s;
	Player a, b;

	@Before
	public void start() throws Exception {
		s = new Server(tmp.getRoot());
		a = s.join("alice", true);
		b = s.join("bob", false);
		// Cleared so that join greetings and broadcasts do not count in later message-size checks.
		a.messages.clear();
		b.messages.clear();
	}

	String last(Player p) {
		return p.messages.get(p.messages.size() - 1);
	}

	/**
	 * Writes under the sTools data folder, which must already exist or the write fails. The &b in
	 * the text is expected to reach players as §b.
	 */
	void edit() throws Exception {
		Files.write(new File(tmp.getRoot(), "sTools/config.yml").toPath(), "JoinMOTD:\n  message: 'Hi &b[Player]'\n".getBytes());
	}

	@Test
	public void gameMode() {
		String[] labels = {"gmc", "gms", "gma", "gmspec"};
		GameMode[] modes = {GameMode.CREATIVE, GameMode.SURVIVAL, GameMode.ADVENTURE, GameMode.SPECTATOR};
		for (int i = 0; i < 4; i++) {
			s.dispatch(a, labels[i]);
			assertEquals(modes[i], a.mode);
		}
	}

	@Test
	public void time() {
		s.dispatch(a, "night");
		assertEquals(13000, s.world.time);
		s.dispatch(a, "day");
		assertEquals(0, s.world.time);
	}

	@Test
	public void weather() {
		s.dispatch(a, "rain");
		assertTrue(s.world.storm);
		// Thunder is set directly, so the test proves that sun clears both flags.
		s.world.thundering = true;
		s.dispatch(a, "sun");
		assertFalse(s.world.storm || s.world.thundering);
	}

	@Test
	public void clear() {
		a.inventory.items.add("dirt");
		s.dispatch(a, "clear");
		assertTrue(a.inventory.items.isEmpty());
	}

	@Test
	public void healAndFeed() {
		a.health = 1;
		a.food = 1;
		s.dispatch(a, "heal");
		s.dispatch(a, "feed");
		assertEquals(20, a.health, 0);
		assertEquals(20, a.food);
	}

	@Test
	public void clearChat() {
		s.dispatch(a, "clearchat");
		// 100 messages come before the confirmation, and only the sender receives any of them.
		assertEquals(101, a.messages.size());
		assertEquals("§aThe chat was successfully §ecleared§a!", last(a));
		assertTrue(b.messages.isEmpty());
	}

	@Test
	public void clearChatGlobal() {
		s.dispatch(a, "clearchatglobal");
		for (Player p : new Player[] {a, b}) {
			assertEquals(101, p.messages.size());
			assertEquals("§aThe global-chat was successfully §ecleared§a by §ealice§a!", last(p));
		}
	}

	@Test
	public void fly() {
		s.dispatch(a, "fly");
		assertTrue(a.flight);
		s.dispatch(a, "fly");
		assertFalse(a.flight);
	}

	@Test
	public void help() {
		s.dispatch(b, "stools");
		assertEquals(17, b.messages.size());
		assertEquals("§a/gms §eSet your gamemode to Survival!", b.messages.get(2));
		assertEquals(Sound.NOTE_PLING, b.sound);
	}

	@Test
	public void joinAndQuit() throws Exception {
		Player c = s.join("carol", false);
		assertEquals("§aWelcome on the server, §ecarol§a!", c.messages.get(0));
		assertEquals("§ecarol §ajoined the game!", last(a));
		s.quit("carol");
		assertEquals("§ecarol §cleft the game!", last(a));
	}

	@Test
	public void reload() throws Exception {
		edit();
		s.dispatch(a, "sreload");
		assertEquals("§aPlugin successfully §ereloaded§a!", last(a));
		Player c = s.join("carol", false);
		// The edited message has [Player] replaced by the name and &b by §b. The join broadcast
		// still arrives after it as the newest message.
		assertEquals("Hi §bcarol", c.messages.get(0));
		assertEquals("§ecarol §ajoined the game!", last(c));
	}

	@Test
	public void secondStartKeepsEditedConfig() throws Exception {
		edit();
		// A second Server over the same folder must read the edited file rather than replace it
		// with the defaults.
		s = new Server(tmp.getRoot());
		assertEquals("Hi §bcarol", s.join("carol", false).messages.get(0));
	}

	@Test
	public void refusedWithoutPermission() {
		b.health = 1;
		for (String label : new String[] {"gmc", "gms", "gma", "gmspec", "day", "night", "sun", "rain", "clear", "heal", "feed", "clearchatglobal", "clearchat", "sreload"}) {
			s.dispatch(b, label);
			// Each refused command must leave a refusal as the newest message.
			assertTrue(last(b).startsWith("§cYou don't have enough"));
		}
		s.dispatch(b, "fly");
		// There are fourteen messages after fifteen commands. The string checks show that neither
		// bob nor the world changed, and health stays at 1.0.
		assertEquals(14, b.messages.size());
		assertEquals("bob: SURVIVAL, health 1.0, food 20, flight false, items [], sound null", b.toString());
		assertEquals("time 0, storm false, thundering false", s.world.toString());
	}

	@Test
	public void argumentsStopTheFirstBlockOnly() {
		s.dispatch(a, "gmc", "x");
		assertEquals(GameMode.SURVIVAL, a.mode);
		s.dispatch(a, "sreload", "x");
		s.dispatch(a, "stools", "x");
		assertEquals(18, a.messages.size());
	}

	@Test
	public void consoleChangesNothing() {
		// These console senders fail the test on any message, so night and stools must send
		// nothing to the console. Time staying at 0 shows that night did not apply.
		s.dispatch(m -> fail(m), "night");
		s.dispatch(m -> fail(m), "stools");
		assertEquals(0, s.world.time);
	}
}

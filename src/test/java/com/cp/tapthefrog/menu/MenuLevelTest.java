/*
 * Checks the stage-select menu: what page 0 draws, page turning by swipe, taps on open and locked
 * stages, and the back and menu buttons. drawnFrame() swaps the screen's private batch for a
 * Mockito spy and draws one frame, so each draw call can be counted. MenuData.indexpage is static
 * and outlives startMenu, so setUp resets it before the menu is built.
 */
package com.cp.tapthefrog.menu;

import static com.cp.tapthefrog.GameHarness.drag;
import static com.cp.tapthefrog.GameHarness.frame;
import static com.cp.tapthefrog.GameHarness.handler;
import static com.cp.tapthefrog.GameHarness.key;
import static com.cp.tapthefrog.GameHarness.press;
import static com.cp.tapthefrog.GameHarness.screen;
import static com.cp.tapthefrog.GameHarness.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.cp.tapthefrog.GameHarness;
import com.cp.tapthefrog.data.Data;
import com.cp.tapthefrog.data.I;
import com.cp.tapthefrog.data.MenuData;
import com.cp.tapthefrog.data.PlayData;
import com.cp.tapthefrog.data.Score;
import com.cp.tapthefrog.data.SoundData;
import com.cp.tapthefrog.home.HomeScreen;
import com.cp.tapthefrog.level.Level1;

import org.junit.Before;
import org.junit.Test;
import org.mockito.Mockito;

public class MenuLevelTest {

	@Before
	public void setUp() {
		MenuData.indexpage = 0;
		GameHarness.startMenu();
	}

	/** Draws one frame of the menu into a spy of its batch. */
	private SpriteBatch drawnFrame() {
		// The spy wraps the real batch, so drawing still works while calls are recorded.
		SpriteBatch spy = Mockito.spy((SpriteBatch) GameHarness.field(screen(), "batch"));
		GameHarness.setField(screen(), "batch", spy);
		frame();
		return spy;
	}

	@Test
	public void showsOnePageWithOnlyLevelOneOpen() {
		// Stage 1 is given a result that draws rankstar[4]; the seven locked stages on the page
		// draw rankstar[0].
		Score.updateHighScore(1, 4, 300, 4);
		Score.updateLevelStatus(1, I.PLAYED);
		SpriteBatch batch = drawnFrame();
		// Page 0 draws level[0] to level[7], eight stages, seven of them locked.
		verify(batch).draw(eq(MenuData.level[0]), anyFloat(), anyFloat(), anyFloat(), anyFloat());
		verify(batch).draw(eq(MenuData.level[7]), anyFloat(), anyFloat(), anyFloat(), anyFloat());
		verify(batch, never()).draw(eq(MenuData.level[8]), anyFloat(), anyFloat(), anyFloat(), anyFloat());
		verify(batch, Mockito.times(7)).draw(eq(MenuData.lock), anyFloat(), anyFloat(), anyFloat(), anyFloat());
		verify(batch).draw(eq(MenuData.rankstar[4]), anyFloat(), anyFloat());
		verify(batch, Mockito.times(7)).draw(eq(MenuData.rankstar[0]), anyFloat(), anyFloat());
		verify(batch).draw(eq(MenuData.levelfocus), anyFloat(), anyFloat());
		// One focused and five unfocused dots make six page markers, matching pages 0 to 5.
		verify(batch, Mockito.times(5)).draw(eq(MenuData.levelnofocus), anyFloat(), anyFloat());
		verify(batch).draw(eq(MenuData.star), anyFloat(), anyFloat());
	}

	@Test
	public void swipeTurnsPagesWithinThePagesThereAre() {
		// A leftward swipe moves one page forward.
		drag(600, 200, 200, 200);
		assertEquals(1, MenuData.indexpage);
		drag(200, 200, 600, 200);
		// The second rightward swipe, made on page 0, stays on page 0.
		drag(200, 200, 600, 200);
		assertEquals(0, MenuData.indexpage);
		// Eight forward swipes stop at page 5, the last.
		for (int i = 0; i < 8; i++)
			drag(700, 300, 100, 300);
		assertEquals(5, MenuData.indexpage);
		SpriteBatch batch = drawnFrame();
		verify(batch).draw(eq(MenuData.level[41]), anyFloat(), anyFloat(), anyFloat(), anyFloat());
		verify(batch, never()).draw(eq(MenuData.level[0]), anyFloat(), anyFloat(), anyFloat(), anyFloat());

		// The page index is kept when the menu is built again.
		GameHarness.startMenu();
		assertEquals(5, MenuData.indexpage);
	}

	@Test
	public void tapOnOpenLevelOpensItAndOnLockedLevelShowsToast() {
		clearInvocations(SoundData.buttonclick);
		// The tap at (290, 390) is on a locked stage: it clicks, shows a toast and stays on the
		// menu.
		tap(290, 390);
		verify(SoundData.buttonclick, atLeastOnce()).play(anyFloat());
		assertTrue(screen() instanceof MenuLevel);
		verify(handler).onToast("You need 3 more stars to unlock this level.");

		// (90, 390) is stage 1, the one open stage.
		tap(90, 390);
		assertTrue(screen() instanceof Level1);
		verify(handler, Mockito.times(1)).onToast(anyString());

		// Each level that replaces another releases the meshes of the one it replaces.
		String meshes = Mesh.getManagedStatus();
		press(PlayData.replayButton);
		press(PlayData.replayButton);
		assertTrue(screen() instanceof Level1);
		assertEquals(meshes, Mesh.getManagedStatus());
	}

	@Test
	public void backButtonAndKeyGoHomeAndMenuDisposesGameData() {
		press(MenuData.back);
		assertTrue(screen() instanceof HomeScreen);
		GameHarness.startMenu();
		key(Keys.BACK);
		assertTrue(screen() instanceof HomeScreen);
		GameHarness.startMenu();
		// Held before the press so the check reads the manager that was in use.
		com.badlogic.gdx.assets.AssetManager manager = Data.manager;
		press(MenuData.menu);
		assertTrue(screen() instanceof HomeScreen);
		assertEquals(0, manager.getLoadedAssets());
	}
}

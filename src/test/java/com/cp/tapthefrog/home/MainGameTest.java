/*
 * Drives the whole game through GameHarness: boot and splash, the home screen's music and croak
 * timer, the setup dialog, the share and more-games buttons, the exit overlay, and the path from
 * play through loading to the level menu. Each test begins with start or startHome. These clear
 * stored preferences and build a new MainGame around a fresh mock request handler, so no stored
 * settings carry over between tests. The harness's audio mock returns mock sounds and music, so
 * verify counts the calls made on them. Screen changes are checked by the screen's type and by
 * which stage holds the input processor.
 */
package com.cp.tapthefrog.home;

import static com.cp.tapthefrog.GameHarness.frame;
import static com.cp.tapthefrog.GameHarness.frames;
import static com.cp.tapthefrog.GameHarness.handler;
import static com.cp.tapthefrog.GameHarness.key;
import static com.cp.tapthefrog.GameHarness.main;
import static com.cp.tapthefrog.GameHarness.press;
import static com.cp.tapthefrog.GameHarness.renderUntil;
import static com.cp.tapthefrog.GameHarness.screen;
import static com.cp.tapthefrog.GameHarness.waitSeconds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.atLeast;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.cp.tapthefrog.GameHarness;
import com.cp.tapthefrog.data.Data;
import com.cp.tapthefrog.data.HomeData;
import com.cp.tapthefrog.data.HomeScreenData;
import com.cp.tapthefrog.data.LoadData;
import com.cp.tapthefrog.data.LoadHomeData;
import com.cp.tapthefrog.data.MenuData;
import com.cp.tapthefrog.data.PlayData;
import com.cp.tapthefrog.data.SoundData;
import com.cp.tapthefrog.menu.MenuLevel;

import org.junit.Test;

public class MainGameTest {

	@Test
	public void bootLoadsSoundsThenShowsSplashUntilHomeDataIsLoaded() {
		// start calls create but renders no frame, so the loader is still the screen here.
		GameHarness.start();
		assertNotNull(SoundData.mainmusic);
		assertNotNull(SoundData.coint[5]);
		assertTrue(screen() instanceof LoadHomeData);
		renderUntil(() -> !(screen() instanceof LoadHomeData));
		// AssetManager.update returns true only once every queued asset is loaded.
		assertTrue(HomeData.manager.update());
		assertTrue(screen() instanceof HomeScreen);
		// The harness hands each touch to the current input processor, so buttons respond only on
		// the stage that holds it.
		assertSame(((Stage) Gdx.input.getInputProcessor()), HomeScreenData.play.getStage());
		assertNotNull(HomeScreenData.quit.getStage());
	}

	@Test
	public void homeScreenPlaysMusicAndCroaksEveryThreeSeconds() {
		GameHarness.startHome();
		verify(SoundData.mainmusic).play();
		verify(SoundData.mainmusic, never()).setVolume(0);
		// Croaks played while reaching the home screen are dropped, so only those heard in the
		// next 3.1 s are counted, about 186 frames at 1/60 s.
		clearInvocations(SoundData.frogsound);
		waitSeconds(3.1f);
		verify(SoundData.frogsound, times(1)).play(1f);
	}

	@Test
	public void homeScreenIsSilentWhenMusicAndSoundAreStoredOff() {
		GameHarness.start();
		// The handler's answers change after create but before the home screen is built, so the
		// home screen reads them as off.
		when(handler.getMusic()).thenReturn(false);
		when(handler.getSound()).thenReturn(false);
		renderUntil(() -> screen() instanceof HomeScreen);
		verify(SoundData.mainmusic).setVolume(0);
		assertEquals(0f, SoundData.soundvolume, 0f);
		assertFalse(HomeScreenData.tickmusic.isChecked());
		assertFalse(HomeScreenData.ticksound.isChecked());
	}

	@Test
	public void setupShowsTicksAndOkAppliesAndStoresThem() {
		GameHarness.startHome();
		Stage home = (Stage) Gdx.input.getInputProcessor();
		clearInvocations(SoundData.mainmusic);
		// The press moves input to the setup dialog's stage.
		press(HomeScreenData.setup);
		assertSame(HomeScreenData.musicsetup.getStage(), Gdx.input.getInputProcessor());
		assertTrue(HomeScreenData.tickmusic.isChecked());
		frame();
		press(HomeScreenData.tickmusic);
		assertFalse(HomeScreenData.tickmusic.isChecked());
		press(HomeScreenData.accept);
		verify(SoundData.mainmusic).setVolume(0f);
		verify(handler).setMusic(false);
		verify(handler).setSound(true);
		assertEquals(1f, SoundData.soundvolume, 0f);
		assertSame(home, Gdx.input.getInputProcessor());
		assertFalse(HomeScreenData.setup.isChecked());

		press(HomeScreenData.setup);
		press(HomeScreenData.tickmusic);
		press(HomeScreenData.ticksound);
		press(HomeScreenData.accept);
		// Turning music back on expects a volume of 0.5, while sound off sets soundvolume to 0.
		verify(SoundData.mainmusic).setVolume(0.5f);
		verify(handler).setMusic(true);
		verify(handler).setSound(false);
		assertEquals(0f, SoundData.soundvolume, 0f);
	}

	@Test
	public void shareAndMoreGamesReachTheHandler() {
		GameHarness.startHome();
		press(HomeScreenData.refresh);
		verify(handler).share();
		press(HomeScreenData.download);
		verify(handler).download();
		assertFalse(HomeScreenData.refresh.isChecked() || HomeScreenData.download.isChecked());
	}

	@Test
	public void quitOpensExitOverlayOnceNoClosesYesExits() {
		GameHarness.startHome();
		Stage home = (Stage) Gdx.input.getInputProcessor();
		press(HomeScreenData.quit);
		frames(10);
		// Ten more frames with the overlay open still give one ad request, so it is asked once for
		// each opening.
		verify(handler, times(1)).showExitCrossPromoAds();
		assertSame(HomeScreenData.configexit.getStage(), Gdx.input.getInputProcessor());
		press(HomeScreenData.nobutton);
		assertSame(home, Gdx.input.getInputProcessor());
		frames(10);
		verify(handler, times(1)).showExitCrossPromoAds();

		// The back key opens the overlay again, which is the second request.
		key(Keys.BACK);
		verify(handler, times(2)).showExitCrossPromoAds();
		press(HomeScreenData.yesbutton);
		verify(Gdx.app, atLeast(1)).exit();
	}

	@Test
	public void playShowsLoadingUntilGameDataIsLoadedThenTheMenu() {
		GameHarness.startHome();
		press(HomeScreenData.play);
		assertTrue(screen() instanceof LoadData);
		renderUntil(() -> screen() instanceof MenuLevel);
		assertTrue(Data.manager.update());
		assertNotNull(MenuData.level[41]);
		assertNotNull(PlayData.frog[PlayData.yellow][7]);
		assertSame(main, GameHarness.main);
	}
}

package com.cp.tapthefrog;

import static org.junit.Assert.fail;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.badlogic.gdx.backends.lwjgl.LwjglPreferences;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.badlogic.gdx.utils.Timer;
import com.cp.tapthefrog.data.SoundData;
import com.cp.tapthefrog.home.HomeScreen;
import com.cp.tapthefrog.home.IRequestHandler;
import com.cp.tapthefrog.home.MainGame;
import com.cp.tapthefrog.menu.MenuLevel;

/**
 * Runs the game with no window: libGDX's natives, its desktop file access and preferences in a
 * temporary folder, and mocks for GL, graphics (800x480, a set frame time), audio and input. Input
 * is a finger that the tests move; each frame it is polled as the screens poll it and handed to the
 * screen's input processor as the backends hand it on.
 */
public class GameHarness {
	public static float delta = 1 / 60f;
	private static boolean touched, justTouched;
	private static int touchX, touchY;
	private static final Set<Integer> keys = new HashSet<Integer>();
	private static InputProcessor processor;
	private static final Map<String, Preferences> preferences = new HashMap<String, Preferences>();
	private static File preferencesDir;

	public static MainGame main;
	public static IRequestHandler handler;

	static {
		GdxNativesLoader.load();
		try {
			preferencesDir = Files.createTempDirectory("prefs").toFile();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		Graphics graphics = mock(Graphics.class);
		when(graphics.getWidth()).thenReturn(800);
		when(graphics.getHeight()).thenReturn(480);
		when(graphics.getDeltaTime()).thenAnswer(i -> delta);
		when(graphics.isGL20Available()).thenReturn(false);
		Gdx.graphics = graphics;
		GL10 gl = mock(GL10.class);
		Gdx.gl = gl;
		Gdx.gl10 = gl;
		Gdx.gl20 = mock(GL20.class);
		Gdx.files = new LwjglFiles();
		Audio audio = mock(Audio.class);
		when(audio.newSound(any(FileHandle.class))).thenAnswer(i -> mock(Sound.class));
		when(audio.newMusic(any(FileHandle.class))).thenAnswer(i -> mock(Music.class));
		Gdx.audio = audio;
		Input input = mock(Input.class);
		when(input.isTouched()).thenAnswer(i -> touched);
		when(input.isTouched(anyInt())).thenAnswer(i -> touched && (Integer) i.getArgument(0) == 0);
		when(input.justTouched()).thenAnswer(i -> justTouched);
		when(input.getX()).thenAnswer(i -> touchX);
		when(input.getY()).thenAnswer(i -> touchY);
		when(input.getX(anyInt())).thenAnswer(i -> touchX);
		when(input.getY(anyInt())).thenAnswer(i -> touchY);
		when(input.isKeyPressed(anyInt())).thenAnswer(i -> keys.contains(i.getArgument(0)));
		doAnswer(i -> processor = i.getArgument(0)).when(input).setInputProcessor(any());
		when(input.getInputProcessor()).thenAnswer(i -> processor);
		Gdx.input = input;
		Application app = mock(Application.class);
		when(app.getPreferences(anyString())).thenAnswer(i -> {
			String name = i.getArgument(0);
			if (!preferences.containsKey(name))
				preferences.put(name, new LwjglPreferences(new FileHandle(new File(preferencesDir, name))));
			return preferences.get(name);
		});
		doAnswer(i -> {
			((Runnable) i.getArgument(0)).run();
			return null;
		}).when(app).postRunnable(any(Runnable.class));
		Gdx.app = app;
	}

	/**
	 * A fresh start: stored scores and settings cleared, then the game created as the Android host
	 * creates it, with a mock request handler whose stored music and sound are on.
	 */
	public static MainGame start() {
		for (Preferences p : preferences.values()) {
			p.clear();
			p.flush();
		}
		Timer.instance().clear();
		touched = justTouched = false;
		keys.clear();
		delta = 1 / 60f;
		SoundData.soundvolume = 1f;
		handler = mock(IRequestHandler.class);
		when(handler.getMusic()).thenReturn(true);
		when(handler.getSound()).thenReturn(true);
		main = new MainGame(handler);
		main.create();
		return main;
	}

	/** Starts the game and renders until the home screen shows. */
	public static MainGame startHome() {
		start();
		renderUntil(() -> main.getScreen() instanceof HomeScreen);
		return main;
	}

	/** Starts the game, presses play on the home screen and renders until the level menu shows. */
	public static MainGame startMenu() {
		startHome();
		press(com.cp.tapthefrog.data.HomeScreenData.play);
		renderUntil(() -> main.getScreen() instanceof MenuLevel);
		return main;
	}

	public static Screen screen() {
		return main.getScreen();
	}

	/** One frame. A touch that went down shows as just touched in this frame only. */
	public static void frame() {
		main.render();
		justTouched = false;
	}

	public static void frames(int n) {
		for (int i = 0; i < n; i++)
			frame();
	}

	/** Renders frames for the given game time. */
	public static void waitSeconds(float seconds) {
		for (float t = 0; t < seconds; t += delta)
			frame();
	}

	public static void renderUntil(BooleanSupplier condition) {
		for (int i = 0; i < 5000; i++) {
			if (condition.getAsBoolean())
				return;
			frame();
			Thread.yield();
		}
		if (!condition.getAsBoolean())
			fail("condition not reached; screen is " + main.getScreen());
	}

	/** The finger goes down at (x, y) in the 800x480 game units, y up, for one frame. */
	public static void touchDown(float x, float y) {
		touched = justTouched = true;
		moveTo(x, y);
		if (processor != null)
			processor.touchDown(touchX, touchY, 0, 0);
		frame();
	}

	/** The finger, still down, moves to (x, y) for one frame. */
	public static void dragTo(float x, float y) {
		moveTo(x, y);
		if (processor != null)
			processor.touchDragged(touchX, touchY, 0);
		frame();
	}

	/** The finger lifts, and one frame is rendered. */
	public static void touchUp() {
		touched = false;
		if (processor != null)
			processor.touchUp(touchX, touchY, 0, 0);
		frame();
	}

	public static void tap(float x, float y) {
		touchDown(x, y);
		touchUp();
	}

	public static void drag(float x1, float y1, float x2, float y2) {
		touchDown(x1, y1);
		for (int i = 1; i <= 5; i++)
			dragTo(x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5);
		touchUp();
	}

	/** A tap on the middle of a button on the screen. */
	public static void press(Button button) {
		Actor a = button;
		float x = a.getWidth() / 2, y = a.getHeight() / 2;
		for (; a != null; a = a.getParent()) {
			x += a.getX();
			y += a.getY();
		}
		tap(x, y);
	}

	/** The key is held down for one frame. */
	public static void key(int keycode) {
		keys.add(keycode);
		if (processor != null)
			processor.keyDown(keycode);
		frame();
		keys.remove(keycode);
		if (processor != null)
			processor.keyUp(keycode);
	}

	/** Reads a field of a screen that the game keeps to itself. */
	@SuppressWarnings("unchecked")
	public static <T> T field(Object owner, String name) {
		try {
			java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return (T) f.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	public static void setField(Object owner, String name, Object value) {
		try {
			java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
			f.setAccessible(true);
			f.set(owner, value);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	private static void moveTo(float x, float y) {
		touchX = Math.round(x);
		touchY = Math.round(480 - y);
	}
}

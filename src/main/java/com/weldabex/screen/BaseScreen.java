package com.weldabex.screen;

import com.badlogic.gdx.Screen;

/**
 * Base of every screen. libGDX's render(float) draws the frame through render() and then runs the
 * back-key check onBack(), which by default is the screen's pause().
 */
public abstract class BaseScreen implements Screen {

	public abstract void render();

	/**
	 * Per-frame back-key check; MainGame.pause() is empty, so this is where pause() runs.
	 */
	public void onBack() {
		pause();
	}

	@Override
	public void render(float delta) {
		render();
		// Runs after every frame is drawn, so a subclass that overrides pause() has it called each
		// frame, not only when the app pauses.
		onBack();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}
}

package com.lanlazo.app;

import android.app.Activity;
import android.content.Intent;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (not one of the tests: run with -Dtest=StartApp): the server
 * replacement, then main, followed to the screen that the program reaches. With -Dlanlazo.qq=N
 * the seed user N has signed in before, as on a phone that was used already.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws Exception {
		App.server();
		String qq = System.getProperty("lanlazo.qq");
		if (qq != null && !qq.isEmpty()) App.signIn(qq);
		Activity screen = App.open(main.class, new Intent());
		screen = App.follow(20000);
		App.run(3000);
		File png = new File("target/start.png");
		App.shot(screen, png);
		System.out.println("screen: " + screen.getClass().getSimpleName() + ", picture: " + png.getAbsolutePath());
		for (String t : App.texts(screen.getWindow().getDecorView())) System.out.println("  " + t);
	}
}

/*
 * Starts the app at main against the server replacement, follows it to the screen it settles on,
 * and checks that screen: the sign-in screen when nothing is saved, or zhuye with server content
 * after seed user 10002 has signed in. The server is started before each test and settled after
 * it.
 */
package com.lanlazo.app;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The program starts at main and signs in with what it saved, or asks to sign in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Before
	public void server() throws Exception {
		App.server();
	}

	@After
	public void settle() throws Exception {
		App.settle();
	}

	@Test
	public void withoutASavedSignInTheSignInScreenOpens() throws Exception {
		App.open(main.class, new Intent());
		assertTrue(App.follow(20000) instanceof logon);
	}

	@Test
	public void aSavedSignInReachesTheMainWindowWithTheHomeLists() throws Exception {
		App.signIn("10002");
		App.open(main.class, new Intent());
		Activity screen = App.follow(20000);
		assertTrue(screen instanceof zhuye);
		App.run(3000);
		List<String> texts = App.texts(screen.getWindow().getDecorView());
		// The wrie.php reply is Base64 of JSON, so it is decoded and parsed before matching.
		String home = new org.json.JSONObject(new String(android.util.Base64.decode(App.post("wrie.php"), 0))).toString();
		// Single characters are skipped because they would match the reply by chance. On failure,
		// the message lists every shown text.
		assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.length() > 1 && home.contains(t)));
	}
}

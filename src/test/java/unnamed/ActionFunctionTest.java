/*
 * Tests ActionFunction by kind number: each test builds one from a string and a kind, invokes it
 * on an argument and checks the effect. A map-backed SettingsEditor records each setting put, so
 * assertions read values by SettingsKey. TemporaryFolder supplies real directories for the path
 * case.
 */
package unnamed;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonMap;
import static org.junit.Assert.*;
import static unnamed.SettingsKeys.*;

import java.io.File;
import java.util.*;
import kotlin.Pair;
import kotlin.Unit;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class ActionFunctionTest {
	@Rule public TemporaryFolder tmp = new TemporaryFolder();
	final Map<SettingsKey, Object> set = new HashMap<>();
	/**
	 * Method reference to HashMap.put, so each key an action writes lands in set, and a later
	 * write replaces an earlier one.
	 */
	final SettingsEditor editor = set::put;

	Object act(int kind, String s, Object arg) { return new ActionFunction(s, kind).invoke(arg); }
	@Test public void setPrimaryAndSecondaryText() {
		// Kind 0 returns Unit after writing, and kinds 0 and 9 fill the primary and secondary
		// text.
		assertEquals(Unit.INSTANCE, act(0, "Title", editor));
		act(9, "Sub", editor);
		assertEquals(asList("Title", "Sub"), asList(set.get(PRIMARY_TEXT), set.get(SECONDARY_TEXT)));
	}
	@Test public void putWrappedValue() {
		act(2, "42", editor);
		assertEquals("42", ((SettingValue) set.get(VALUE)).text);
	}
	@Test public void setKeyAndVersionFive() {
		act(4, "k4", editor);
		// Kind 4 also writes VERSION 5, while kind 5 is checked only for KEY.
		assertEquals(asList("k4", 5), asList(set.get(KEY), set.get(VERSION)));
		act(5, "k5", editor);
		assertEquals("k5", set.get(KEY));
	}
	@Test public void setKeyAndDefaultValueMarker() {
		act(7, "k", editor);
		assertEquals("k", set.get(KEY)); assertTrue(set.get(DEFAULT_VALUE) instanceof DefaultValue);
	}
	@Test public void setKeyOnly() {
		act(8, "k", editor);
		assertEquals(singletonMap(KEY, "k"), set);
	}
	@Test public void modifierChainGetsKindSevenBlock() {
		((SettingsModifier) act(6, "k", EmptyModifier.instance)).apply(editor);
		assertEquals("k", set.get(KEY)); assertTrue(set.get(DEFAULT_VALUE) instanceof DefaultValue);
	}
	@Test public void childPathUnderDirectory() throws Exception {
		// "sub/../a.txt" resolves canonically to root/a.txt, and the pair's first element is the
		// very directory passed in.
		File dir = tmp.newFolder("root"); tmp.newFolder("root", "sub"); Pair p = (Pair) act(1, "sub/../a.txt", dir);
		assertSame(dir, p.getFirst()); assertEquals(new File(dir.getCanonicalFile(), "a.txt"), p.getSecond());
		// "../x" resolves one level up, so its parent is the temporary root itself.
		assertEquals(tmp.getRoot().getCanonicalFile(), ((File) ((Pair) act(1, "../x", dir)).getSecond()).getParentFile());
	}
	@Test public void itemAllowedUnlessBlocked() {
		var s = new ItemStore(); s.items.entries.put("a", new ItemEntry(true)); s.items.entries.put("b", new ItemEntry(false));
		// Entry a (flag true) yields false, b (flag false) yields true, and the unknown key zz
		// yields true.
		assertEquals(asList(false, true, true), asList(act(3, "a", s), act(3, "b", s), act(3, "zz", s)));
	}
	@Test public void otherKindsReturnTheString() {
		// Kind 10 returns the string unchanged, even with a null argument.
		assertEquals("s", act(10, "s", null));
	}
}

/*
 * Pins UiUtils' two string helpers: insertLineBreaks puts a newline after every full run of width
 * characters but not at the very end, and removeRepeatedChars keeps each character only at its
 * last position, newlines included.
 */
package com.weldabex.quiz;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UiUtilsTest {

	@Test
	public void titlesWrapEveryLineWidthCharacters() {
		assertEquals("abc\ndef\ng", UiUtils.insertLineBreaks("abcdefg", 3));
		assertEquals("abc\ndef", UiUtils.insertLineBreaks("abcdef", 3));
		assertEquals("ab", UiUtils.insertLineBreaks("ab", 3));
	}

	@Test
	public void repeatedCharactersKeepTheirLastOccurrence() {
		assertEquals("bca", UiUtils.removeRepeatedChars("abca"));
		assertEquals("b\na", UiUtils.removeRepeatedChars("a\nb\na"));
	}
}

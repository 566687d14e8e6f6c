package com.ralnoro.text;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ralnoro.servlet.tbeans.dataselectors.format.html.RB;

import java.util.Locale;

import org.junit.jupiter.api.Test;

class MessageTest {

  @Test
  void formatsBundlePattern() {
    String pattern = RB.getStringResource("FormatSelectorPanel.", "widthRange.fmt.txt", Locale.ENGLISH);
    assertEquals("The width must be from 1 to 32.", Message.format(pattern, Integer.valueOf(1), Integer.valueOf(32)));
  }
}

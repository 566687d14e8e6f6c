package com.ralnoro.datatypes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ralnoro.MissingValues;

import java.util.Locale;

import org.junit.jupiter.api.Test;

class IntegerTypeTest {

  @Test
  void coercesWholeIntegersInTheLocaleAndNumericMissingValues() {
    IntegerType type = new IntegerType();
    assertEquals(Long.valueOf(1234), type.coerceValue("1,234", Locale.US));
    assertEquals(Long.valueOf(1234), type.coerceValue("1.234", Locale.GERMANY));
    assertNull(type.coerceValue("4.5", Locale.US));
    assertSame(MissingValues.getNumericMissingValues(".Z"), type.coerceValue(".Z", Locale.US));
    assertNull(type.coerceValue(".AB", Locale.US));
    assertEquals("._", type.toDisplayString("._", Locale.US));
  }
}

/*
 * Checks that Encrypter round-trips text, that its output is Base64 and differs from the input,
 * and how bad input is rejected. The plaintexts include one longer than a DES block and one with a
 * non-ASCII letter.
 */
package com.velmetia.com.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.apache.commons.codec.binary.Base64;
import org.junit.Test;

/**
 * <p>Pruebas de la encriptacion DES en Base64.</p>
 */
public class EncrypterTest {

	private final Encrypter encrypter = new Encrypter();

	@Test
	public void desencriptaLoQueEncripta() throws Exception {
		for (String texto : new String[] {"clave123", "Contrase\u00f1a de prueba larga"}) {
			String cifrado = encrypter.encrypt(texto);
			assertNotEquals(texto, cifrado);
			assertTrue(cifrado, Base64.isBase64(cifrado));
			assertEquals(texto, encrypter.decrypt(cifrado));
		}
	}

	@Test
	public void rechazaTextoNuloVacioOAjeno() throws Exception {
		// Null and whitespace-only text both count as empty, and encrypt and decrypt raise the
		// same message for them.
		for (String texto : new String[] {null, "  "}) {
			try {
				encrypter.encrypt(texto);
				fail("encrypt debio fallar");
			} catch (Exception e) {
				assertEquals("the 'param' can't be null or empty.", e.getMessage());
			}
			try {
				encrypter.decrypt(texto);
				fail("decrypt debio fallar");
			} catch (Exception e) {
				assertEquals("the 'param' can't be null or empty.", e.getMessage());
			}
		}
		try {
			// Valid Base64 that encrypt did not produce must still throw. Any exception type
			// passes.
			encrypter.decrypt("bm8gZXMgY2lmcmFkbw==");
			fail("decrypt de texto no cifrado debio fallar");
		} catch (Exception e) {
			// esperado
		}
	}
}

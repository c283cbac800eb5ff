/*
 * Runs Util's static helpers on fixed inputs. It covers module property lookups, the current date
 * and month, padding, rounding and parsing fallbacks. It also covers validators for e-mail, URL,
 * RFC, CURP, employer registration, letters, digits, length and dates. The last test runs date
 * validation from several threads at once.
 */
package com.velmetia.com.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

/**
 * <p>Pruebas de Util: mensajes por modulo, fechas, validacion, conversion y formato.</p>
 */
public class UtilTest {

	@Test
	public void leeMensajesYRutasPorModulo() {
		assertEquals("El registro ya existe.", Util.getLabelMsgFile("COMP", "Exception.UniqueKey"));
		// A missing key gives an empty string, not null, and an unknown module does the same.
		assertEquals("", Util.getLabelMsgFile("COMP", "Exception.NoExiste"));
		assertEquals("/com/velmetia/com/properties/log4j.properties",
				Util.getLabelPathFile("COMP", "com.file.log.config"));
		assertEquals("com.velmetia.interfaces.properties.constantes", Util.getPropertiesFile("GEN", ""));
		assertEquals("", Util.getPropertiesFile("OTRO", "PATH"));
	}

	@Test
	public void fechaActualEnFormatoDiaMesAnio() {
		Util util = new Util();
		assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), util.obtenerFechaActual());
		// obtenerMes takes a zero-based month index and returns it one-based with two digits: "0"
		// gives "01" and "11" gives "12".
		assertEquals("01", util.obtenerMes("0"));
		assertEquals("12", util.obtenerMes("11"));
	}

	@Test
	public void formatoValorSegunTipoYLongitud() {
		// 's' pads on the right with spaces and keeps the rightmost characters when too long:
		// "123456" at width 4 gives "3456". 'd' pads on the left with zeros. 'f' with 8.2 means
		// width 8 and two decimals, so 3.14159 gives "00003.14".
		assertEquals("abc  ", Util.formatoValor("abc", 's', 5));
		assertEquals("00042", Util.formatoValor(42, 'd', 5));
		assertEquals("00003.14", Util.formatoValor(3.14159, 'f', 8.2));
		assertEquals("3456", Util.formatoValor("123456", 's', 4));
		// An 11-digit string and a long beyond int range both work with 'd'.
		assertEquals("0012345678901", Util.formatoValor("12345678901", 'd', 13));
		assertEquals("004000000000", Util.formatoValor(4000000000L, 'd', 12));
	}

	@Test
	public void convierteYFormateaNumeros() {
		// DOWN cuts 2.349 to 2.34, while HALF_UP rounds it up to 2.35.
		assertEquals("2.34", Util.formatDecimal(2.349, "0.00", RoundingMode.DOWN));
		assertEquals("2.35", Util.formatDecimal(2.349, "0.00", RoundingMode.HALF_UP));
		// isInteger trims spaces and returns 0 for text that is not a number. isDouble returns
		// null instead. obtenerCadena(null) returns the text "null".
		assertEquals(12, Util.isInteger(" 12 "));
		assertEquals(0, Util.isInteger("doce"));
		assertNull(Util.isDouble("1.5x"));
		assertEquals("null", Util.obtenerCadena(null));
	}

	@Test
	public void validaCorreoYUrl() {
		assertTrue(Util.validarEmail("usuario.prueba@velmetia.com.mx"));
		assertFalse(Util.validarEmail("usuario@velmetia"));
		assertTrue(Util.validarURL("https://www.velmetia.com:8443/ruta/pagina?id=1"));
		// A URL without a scheme is rejected.
		assertFalse(Util.validarURL("www.velmetia.com"));
	}

	@Test
	public void validaRfcCurpYRegistroPatronal() {
		assertTrue(Util.validarRFC("GODE561231GR8"));
		// The RFC check accepts uppercase letters only.
		assertFalse(Util.validarRFC("gode561231gr8"));
		assertTrue(Util.validarCURP("GODE561231HDFRRN09"));
		// Changing the CURP's 11th character from H to X makes it fail.
		assertFalse(Util.validarCURP("GODE561231XDFRRN09"));
		assertTrue(Util.validarRegistroPatronal("Y5412345106"));
		// The employer registration needs 11 characters, so 10 fail.
		assertFalse(Util.validarRegistroPatronal("Y541234510"));
	}

	@Test
	public void validaLetrasYNumeros() {
		// Accented letters, Ñ and spaces are allowed, but a digit is not.
		assertTrue(Util.validarCaracter("Jos\u00e9 \u00d1\u00fa\u00f1ez"));
		assertFalse(Util.validarCaracter("Jos\u00e9 2"));
		assertTrue(Util.validarNumeros("12345"));
		assertFalse(Util.validarNumeros("12a"));
		assertTrue(Util.validarNumerosDec("123.45"));
		// A decimal point must have digits after it.
		assertFalse(Util.validarNumerosDec("123."));
	}

	@Test
	public void validaTamanioYFecha() {
		// A length equal to the limit passes, and one more fails.
		assertTrue(Util.validarTamanioCampo("abc", 3));
		assertFalse(Util.validarTamanioCampo("abcd", 3));
		assertTrue(Util.validarFormatoFecha("31/12/2024"));
		assertFalse(Util.validarFormatoFecha("31/02/2024"));
	}

	@Test
	public void validaFechasDesdeVariosHilos() throws Exception {
		final AtomicInteger errores = new AtomicInteger();
		Thread[] hilos = new Thread[4];
		for (int h = 0; h < hilos.length; h++) {
			hilos[h] = new Thread(() -> {
				for (int i = 0; i < 500; i++) {
					try {
						if (!Util.validarFormatoFecha("31/12/2024") || Util.validarFormatoFecha("31/02/2024")) {
							errores.incrementAndGet();
						}
					} catch (RuntimeException e) {
						errores.incrementAndGet();
					}
				}
			});
			hilos[h].start();
		}
		for (Thread hilo : hilos) {
			hilo.join();
		}
		assertEquals(0, errores.get());
	}
}

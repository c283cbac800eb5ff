/*
 * Checks the four UtilLog4j level methods, which all write through the logger of UtilLog4j. Test
 * appenders capture that output. The first test checks each level and the "class - message"
 * format, and that log4j was configured with a root appender named consola. The second sends 2000
 * messages from four threads and checks that each one arrives whole.
 */
package com.velmetia.com.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.WriterAppender;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.Test;

/**
 * <p>Pruebas del log: niveles y configuracion leida de paths.properties.</p>
 */
public class UtilLog4jTest {

	@Test
	public void registraCadaNivelConElNombreDeLaClase() {
		StringWriter salida = new StringWriter();
		WriterAppender appender = new WriterAppender(new PatternLayout("%p %m%n"), salida);
		Logger.getLogger(UtilLog4j.class).addAppender(appender);
		try {
			UtilLog4j.info(this, "uno");
			UtilLog4j.warn(this, "dos");
			UtilLog4j.error(this, "tres");
			// The DEBUG line is expected too, so the logger's effective level must let debug
			// through.
			UtilLog4j.debug(this, "cuatro");
		} finally {
			Logger.getLogger(UtilLog4j.class).removeAppender(appender);
		}
		// Each line starts with the simple class name of the object passed first, then " - " and
		// the text.
		assertEquals(String.format("INFO UtilLog4jTest - uno%nWARN UtilLog4jTest - dos%n"
				+ "ERROR UtilLog4jTest - tres%nDEBUG UtilLog4jTest - cuatro%n"), salida.toString());
		assertNotNull("log4j no se configuro con el archivo de paths.properties",
				Logger.getRootLogger().getAppender("consola"));
	}

	@Test
	public void hilosSimultaneosNoMezclanSusMensajes() throws Exception {
		final List<String> recibidos = Collections.synchronizedList(new ArrayList<String>());
		// Keeps only the rendered message, with no layout. The list is synchronized because four
		// threads add to it.
		AppenderSkeleton appender = new AppenderSkeleton() {
			protected void append(LoggingEvent evento) { recibidos.add(evento.getRenderedMessage()); }
			public void close() { }
			public boolean requiresLayout() { return false; }
		};
		Logger logger = Logger.getLogger(UtilLog4j.class);
		logger.addAppender(appender);
		// Turning additivity off keeps 2000 messages away from the root console. The finally block
		// turns it back on.
		logger.setAdditivity(false);
		Set<String> esperados = new HashSet<String>();
		Thread[] hilos = new Thread[4];
		try {
			for (int h = 0; h < hilos.length; h++) {
				// The prefix makes every message unique, from hilo0-0 up to hilo3-499.
				final String prefijo = "hilo" + h + "-";
				for (int i = 0; i < 500; i++) {
					esperados.add("UtilLog4jTest - " + prefijo + i);
				}
				hilos[h] = new Thread(() -> {
					for (int i = 0; i < 500; i++) {
						UtilLog4j.info(this, prefijo + i);
					}
				});
				hilos[h].start();
			}
			for (Thread hilo : hilos) {
				hilo.join();
			}
		} finally {
			logger.setAdditivity(true);
			logger.removeAppender(appender);
		}
		// Only expected messages that never arrived remain. Extra or duplicate messages do not
		// change the result.
		esperados.removeAll(recibidos);
		assertEquals("Mensajes perdidos o mezclados", Collections.emptySet(), esperados);
	}
}

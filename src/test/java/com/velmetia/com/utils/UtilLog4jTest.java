package com.velmetia.com.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.StringWriter;

import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.WriterAppender;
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
			UtilLog4j.debug(this, "cuatro");
		} finally {
			Logger.getLogger(UtilLog4j.class).removeAppender(appender);
		}
		assertEquals(String.format("INFO UtilLog4jTest - uno%nWARN UtilLog4jTest - dos%n"
				+ "ERROR UtilLog4jTest - tres%nDEBUG UtilLog4jTest - cuatro%n"), salida.toString());
		assertNotNull("log4j no se configuro con el archivo de paths.properties",
				Logger.getRootLogger().getAppender("consola"));
	}
}

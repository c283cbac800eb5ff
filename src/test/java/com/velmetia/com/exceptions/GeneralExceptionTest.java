/*
 * Checks what GeneralException.initException writes to the log for different causes. Each test
 * goes through reporta, which turns everything the UtilLog4j logger emits during one call into a
 * string. The tests then search that string for the cause, message, user message and stack frame
 * lines. The nested PersistenceException carries an SQLException, whose text decides which user
 * message gets picked.
 */
package com.velmetia.com.exceptions;

import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.StringWriter;
import java.sql.SQLException;

import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.WriterAppender;
import org.junit.Test;

import com.velmetia.com.utils.UtilLog4j;

/**
 * <p>Pruebas del reporte de excepciones en el log.</p>
 */
public class GeneralExceptionTest {

	/**
	 * <p>Excepcion con el nombre de la de persistencia, para la rama que lee el stackTrace.</p>
	 */
	static class PersistenceException extends Exception {
		private static final long serialVersionUID = 1L;
		PersistenceException(String message, Throwable cause) {
			super(message, cause);
		}
	}

	/**
	 * The appender is added to the logger of UtilLog4j because that is where initException's
	 * output arrives. The %m%n layout keeps one bare message per line.
	 */
	private static String reporta(Throwable cause) {
		StringWriter salida = new StringWriter();
		WriterAppender appender = new WriterAppender(new PatternLayout("%m%n"), salida);
		Logger.getLogger(UtilLog4j.class).addAppender(appender);
		try {
			GeneralException.initException(cause);
		} finally {
			// Removing the appender in finally keeps it from catching log output in later tests,
			// even when the call throws.
			Logger.getLogger(UtilLog4j.class).removeAppender(appender);
		}
		return salida.toString();
	}

	@Test
	public void registraCausaMensajeMensajeUsuarioYStackTrace() {
		String log = reporta(new IOException("disco lleno"));
		assertTrue(log, log.contains("GeneralException - Causa: java.io.IOException: disco lleno"));
		assertTrue(log, log.contains("GeneralException - Mensaje: disco lleno"));
		assertTrue(log, log.contains("GeneralException - Mensaje Usuario: Error al leer o escribir la informaci\u00f3n."));
		// The IOException was created in this method, so its logged trace must contain this frame.
		assertTrue(log, log.contains("at com.velmetia.com.exceptions.GeneralExceptionTest.registraCausaMensajeMensajeUsuarioYStackTrace"));
	}

	@Test
	public void persistenciaTomaElMensajeDelStackTrace() {
		// A primary-key violation in the cause text maps to the duplicate-record message.
		// "Transaction aborted" maps to the cancelled message with the outer message appended. An
		// unrelated exception leaves the user message null.
		String log = reporta(new PersistenceException("fallo al guardar",
				new SQLException("Violation of PRIMARY KEY constraint 'PK_CLIENTE'")));
		assertTrue(log, log.contains("Mensaje Usuario: El registro ya existe."));
		log = reporta(new PersistenceException("sin red", new SQLException("Transaction aborted")));
		assertTrue(log, log.contains("Mensaje Usuario: La transacci\u00f3n fue cancelada: sin red"));
		log = reporta(new IllegalArgumentException("otro"));
		assertTrue(log, log.contains("Mensaje Usuario: null"));
	}
}

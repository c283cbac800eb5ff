/*
 * Runs the library's helpers once, in the order a calling module would meet them, and prints each
 * result. It logs a start message, reports a sample I/O failure, and prints a message lookup,
 * today's date, padding, rounding and validation results. It then round-trips a password through
 * Encrypter. Last, it binds an in-memory H2 DataSource in an in-memory JNDI context, so
 * JdbcConnection can find it and run one query.
 */
import com.velmetia.com.exceptions.GeneralException;
import com.velmetia.com.jdbc.JdbcConnection;
import com.velmetia.com.utils.Encrypter;
import com.velmetia.com.utils.Util;
import com.velmetia.com.utils.UtilLog4j;

import java.io.IOException;
import java.math.RoundingMode;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.naming.InitialContext;

import org.h2.jdbcx.JdbcDataSource;

/**
 * <p>Programa de ejemplo: usa la libreria como lo haria un modulo que la llama.</p>
 */
public class Ejemplo {
	public static void main(String[] args) throws Exception {
		Ejemplo ejemplo = new Ejemplo();
		UtilLog4j.info(ejemplo, "Inicia el ejemplo");
		// initException logs the cause, its message and a fixed user message for an IOException,
		// then returns, so main carries on.
		GeneralException.initException(new IOException("archivo no encontrado"));
		System.out.println("Mensaje COMP: " + Util.getLabelMsgFile("COMP", "Exception.UniqueKey"));
		System.out.println("Fecha actual: " + new Util().obtenerFechaActual());
		// As UtilTest shows, 'd' pads on the left with zeros to the width and 's' pads on the
		// right with spaces, so this prints [000042] and [abc   ].
		System.out.println("formatoValor: [" + Util.formatoValor(42, 'd', 6) + "] [" + Util.formatoValor("abc", 's', 6) + "]");
		// The pattern keeps two decimals and HALF_UP rounds the .5678 tail up to .57.
		System.out.println("formatDecimal: " + Util.formatDecimal(1234.5678, "#,##0.00", RoundingMode.HALF_UP));
		// The second address is rejected because its domain has no dot, so this prints true and
		// then false.
		System.out.println("validarEmail: usuario@velmetia.com.mx=" + Util.validarEmail("usuario@velmetia.com.mx")
				+ ", usuario@velmetia=" + Util.validarEmail("usuario@velmetia"));
		// The second date is February 31, and validation rejects days that do not exist, so this
		// prints true and then false.
		System.out.println("validarFormatoFecha: 31/12/2024=" + Util.validarFormatoFecha("31/12/2024")
				+ ", 31/02/2024=" + Util.validarFormatoFecha("31/02/2024"));
		Encrypter encrypter = new Encrypter();
		// encrypt returns Base64 text, and decrypt of that text gives back the original password.
		String cifrada = encrypter.encrypt("MiClave#2026");
		System.out.println("Clave encriptada: " + cifrada + " -> desencriptada: " + encrypter.decrypt(cifrada));

		// simple-jndi y H2 hacen las veces del servidor de aplicaciones y de la BD
		System.setProperty("java.naming.factory.initial", "org.osjava.sj.MemoryContextFactory");
		// With shared contexts, every new InitialContext sees the same in-memory bindings,
		// including the one JdbcConnection opens on its own.
		System.setProperty("org.osjava.sj.jndi.shared", "true");
		// Closing a context then leaves the bindings in place for later lookups.
		System.setProperty("org.osjava.sj.jndi.ignoreClose", "true");
		JdbcDataSource dataSource = new JdbcDataSource();
		dataSource.setURL("jdbc:h2:mem:ejemplo");
		// The bind has to come before getInstance() below, which looks up this same default name.
		new InitialContext().bind("java:comp/env/jdbc/velmetia", dataSource);
		// Try-with-resources closes the statement first and then the connection.
		try (Connection conexion = JdbcConnection.getInstance().getConnection();
				PreparedStatement consulta = conexion.prepareStatement("SELECT H2VERSION()")) {
			ResultSet resultado = consulta.executeQuery();
			// next() moves onto the single result row; reading a column before it would fail.
			resultado.next();
			System.out.println("Consulta BD, version de H2: " + resultado.getString(1));
		}
	}
}

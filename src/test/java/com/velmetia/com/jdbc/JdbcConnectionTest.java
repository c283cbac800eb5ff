/*
 * Tests JdbcConnection against in-memory JNDI and two separate in-memory H2 databases, bound once
 * before any test. NAME_ASCENDING runs falloDe… first, then getInstanceConOtro…, then
 * getInstanceDa…. So the failing lookup happens before any successful getInstance, and the
 * per-name check runs before the query test.
 */
package com.velmetia.com.jdbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.naming.InitialContext;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * <p>Pruebas de la conexion: simple-jndi y H2 sustituyen al servidor de aplicaciones y a la BD.</p>
 * <p>Una busqueda fallida no deja instancia; cada nombre JNDI da su propio DataSource.</p>
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class JdbcConnectionTest {

	@BeforeClass
	public static void registraDataSource() throws Exception {
		// These properties must be set before the first InitialContext is built, or the JNDI
		// provider is not selected.
		System.setProperty("java.naming.factory.initial", "org.osjava.sj.MemoryContextFactory");
		System.setProperty("org.osjava.sj.jndi.shared", "true");
		System.setProperty("org.osjava.sj.jndi.ignoreClose", "true");
		JdbcDataSource dataSource = new JdbcDataSource();
		// Each mem: name is its own database, so the URL shows which DataSource a connection came
		// from.
		dataSource.setURL("jdbc:h2:mem:velmetia");
		new InitialContext().bind("java:comp/env/jdbc/velmetia", dataSource);
		JdbcDataSource otra = new JdbcDataSource();
		otra.setURL("jdbc:h2:mem:otra");
		new InitialContext().bind("java:comp/env/jdbc/otra", otra);
	}

	@Test
	public void falloDeBusquedaLanzaRuntimeExceptionConMensaje() {
		try {
			// The expected message is the fixed Spanish text followed at once by the
			// NamingException's toString, with no separator.
			JdbcConnection.getInstance("java:comp/env/jdbc/noExiste");
			fail("Se esperaba RuntimeException");
		} catch (RuntimeException e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith(
					"No se encontr\u00f3 el DataSource en el servicio JNDI.javax.naming.NameNotFoundException"));
		}
	}

	@Test
	public void getInstanceDaConexionDelDataSourcePorDefecto() throws Exception {
		// getInstance() with no argument uses the velmetia name. Binding 21 and reading back 42
		// proves the statement really ran on H2.
		try (Connection conexion = JdbcConnection.getInstance().getConnection();
				PreparedStatement consulta = conexion.prepareStatement("SELECT CAST(? AS INT) * 2")) {
			consulta.setInt(1, 21);
			ResultSet resultado = consulta.executeQuery();
			assertTrue(resultado.next());
			assertEquals(42, resultado.getInt(1));
		}
	}

	@Test
	public void getInstanceConOtroNombreDaSuPropioDataSource() throws Exception {
		// The default instance is created first, so the next call must not hand back that cached
		// one for a different name. The URL checks confirm each name keeps its own DataSource.
		JdbcConnection.getInstance();
		try (Connection conexion = JdbcConnection.getInstance("java:comp/env/jdbc/otra").getConnection()) {
			assertEquals("jdbc:h2:mem:otra", conexion.getMetaData().getURL());
		}
		try (Connection conexion = JdbcConnection.getInstance().getConnection()) {
			assertEquals("jdbc:h2:mem:velmetia", conexion.getMetaData().getURL());
		}
	}
}

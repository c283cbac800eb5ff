package com.velmetia.com.jdbc;

import com.velmetia.com.utils.Util;

import java.sql.Connection;
import java.sql.SQLException;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * <p>Clase conexión a la BD.</p>
 */
public final class JdbcConnection {
	/**
	 * <p>Instancia the JdbcConnection.</p> 
	 */
	private static JdbcConnection instance;
	/**
	 * <p>Nombre JNDI del DataSource por defecto.</p> 
	 */
	private static final String DATA_SOURCE_DEFAULT = "java:comp/env/jdbc/velmetia";
	/** 
     * <p>Nombre JNDI del DataSource de la instancia.</p> 
     */
    private String dataSourceName;
	/** 
     * <p>DataSource para el JdbcConnection.</p> 
     */
    private DataSource datasource;
    /**
     * <p>Buffer para armar los mensajes de error.</p>
     */
    private final StringBuilder cadena = new StringBuilder();
    /** 
     * <p>Atributo constructor por defecto.</p>
     * <p>Atributo el cual tiene lazo la clase en el procesamiento de la
     * conexionJDBC definida</p>
     * @throws RuntimeException Error generado por la ejecucion de la conexion
     */
    private JdbcConnection() throws RuntimeException {
    	try {
            this.dataSourceName = DATA_SOURCE_DEFAULT;
            this.datasource = findDataSource(dataSourceName);
        }
        catch (NamingException ex) {
            cadena.delete(0, cadena.length());
            cadena.append(Util.getLabelMsgFile("COMP", "Exception.JDBC.NamingException"));
            cadena.append(".");
            cadena.append(ex);
            throw new RuntimeException(cadena.toString());
        }
    }
    /** 
     * <p>Constructor con el nombre del DataSource.</p>
     * <p>Atributo el cual tiene lazo la clase en el procesamiento de la
     * conexionJDBC definida</p>
     * @param dataSourceName nombre JNDI del dataSource a buscar
     * @throws RuntimeException Error generado por la ejecucion de la conexion
     */
    private JdbcConnection(String dataSourceName) throws RuntimeException {
    	try {
            this.dataSourceName = dataSourceName;
            this.datasource = findDataSource(dataSourceName);
        }
        catch (NamingException ex) {
        	cadena.delete(0, cadena.length());
        	cadena.append(Util.getLabelMsgFile("COMP", "Exception.JDBC.NamingException"));
            cadena.append(".");
            cadena.append(ex);
            throw new RuntimeException(cadena.toString());
        }
    }
    
    /**
     * <p>Envia como retorno la instancia de la conexion.</p>
     * <p>crear una conexión como maxima 1 intento.</p>
     * @return instancia de la conexion
     */
    public static synchronized JdbcConnection getInstance(){  
    	if (instance == null || !DATA_SOURCE_DEFAULT.equals(instance.dataSourceName)) {  
    		instance = new JdbcConnection();  
        }  
        return instance;  
    }
    /**
     * <p>Envia como retorno la instancia de la conexion.</p>
     * <p>crear una conexión como maxima 1 intento.</p>
     * @param dataSourceName sobre el cual se va ejecutar la conexion.
     * @return instancia de la conexion
     */
	public static synchronized JdbcConnection getInstance(String dataSourceName){  
    	if (instance == null || !instance.dataSourceName.equals(dataSourceName)) {  
    		instance = new JdbcConnection(dataSourceName);  
        }  
        return instance;  
    }
    /**
	 * <p>realiza una conexion cararga una instancia de tipo {@link java.sql.Connection}
	 * apartir de un DataSource {@link DataSource}.</p> 
	 * @throws SQLException en cualquier momento que se tenga una una excepción con
	 * <p>los service de la BD.</p>
	 */
    public Connection getConnection() throws SQLException {
        if (this.datasource == null) {
        	cadena.delete(0, cadena.length());
        	cadena.append(Util.getLabelMsgFile("COMP", "Exception.JDBC.NullConnection"));
            cadena.append(".");
            throw new IllegalStateException(cadena.toString());
        }
        else{
            	return this.datasource.getConnection();
        }
    }
    
    /**
     * <p>Metodo el cual, busca la llave por DataSource definida por ${#dataSourceName}.</p>
     * @return envia como retorno un DataSource
     * @throws NamingException Excepcion lanzada en los procesos de servicio JNDI
     * @param dataSourceName nombre JNDI del dataSource
     */
    public static DataSource findDataSource(String dataSourceName) throws NamingException {
        Context ctx = new InitialContext();
        try {
            return (DataSource) ctx.lookup(dataSourceName);
        } finally {
            ctx.close();
        }
    }
}

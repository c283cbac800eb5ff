package com.velmetia.com.utils;

import java.net.URL;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

/**
 * Clase utilitaria para el log4j.
 */
public class UtilLog4j {
	/**
	 * <p>Constante de configuracion de logger.</p>
	 */
	private static final Logger LOGGER = Logger.getLogger(UtilLog4j.class);
	/**
	 * <p>Enumeracion para el tipo de Log</p>
	 */
	public enum LevelLog{
		ERROR, 
		DEBUG,
		WARN,
		INFO
	}
	/**
	 * <p>Inicializacion acerca del funcionamiento del configurador del LOG4J utilizado.</p>
	 * <p>Tiene como objetivo inicializar el path del archivo de configuracion del LOG4J.</p>
	 */
	static{
		initUtilLog();
	}
	/**
	 * <p>Configura log4j con el archivo de configuracion del modulo.</p>
	 */
	private static void initUtilLog(){
		try{
			PropertyConfigurator.configure(new UtilLog4j().getURLFile());
		}
		catch(Exception e){
			System.err.println("Error al iniciar el logger: "+e.getMessage());
		}
	}
	/**
	 * <p>Metodo retorna la ruta del archivo de configuracion de log4j en formato URL.</p>
	 * @return path, busca el archivo
	 */
	private URL getURLFile(){
		return this.getClass().getResource(Util.getLabelPathFile("COMP", "com.file.log.config"));
	}
	/**
	 * Registra un mensaje de nivel INFO.
	 * @param object (objeto).
	 * @param message (mensaje).
	 */
	public static void info(Object object, String message) {
		messageByTrace(object, message, LevelLog.INFO);
	}
	/**
	 * Registra un mensaje de nivel ERROR.
	 * @param object (objeto).
	 * @param message (mensaje).
	 */
	public static void error(Object object, String message) {
		messageByTrace(object, message, LevelLog.ERROR);
	}	
	/**
	 * Registra un mensaje de nivel WARN.
	 * @param object (objeto).
	 * @param message (mensaje).
	 */
	public static void warn(Object object, String message) {
		messageByTrace(object, message, LevelLog.WARN);
	}
	/**
	 * Registra un mensaje de nivel DEBUG.
	 * @param object (objeto).
	 * @param message (mensaje).
	 */
	public static void debug(Object object, String message) {
		messageByTrace(object, message, LevelLog.DEBUG);
	}
	/**
	 * <p>Metodo muestra la traza del Log.</p>
	 * @param object objeto que registra, o su clase
	 * @param message mensaje
	 * @param level nivel
	 */
	private static void messageByTrace(Object object , String message, LevelLog level){
		Class<?> clazz = object instanceof Class ? (Class<?>) object : object.getClass();
		StringBuilder cadena = new StringBuilder();
		cadena.append(clazz.getSimpleName());
		cadena.append(" - ");
		cadena.append(message);
		switch(level){
			case DEBUG:
				UtilLog4j.LOGGER.debug(cadena);
				break;
			case ERROR:
				UtilLog4j.LOGGER.error(cadena);
				break;
			case WARN:
				UtilLog4j.LOGGER.warn(cadena);
				break;
			case INFO:
				UtilLog4j.LOGGER.info(cadena);		
				break;
			default:
				break;
		}
	}
	
}

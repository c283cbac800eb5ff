package com.velmetia.com.utils;

import com.velmetia.com.exceptions.GeneralException;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * <p>Clase Util para el manejo de utilidades para la aplicación.</p>
 */
public class Util {
	/**
     * <p>Buffer para armar la fecha y hora.</p> 
     */
	private final StringBuffer fechaHora = new StringBuffer();
	/**
	 * <p>Para manejo del Calendar.</p> 
	 */
	private Calendar cal;
	/** 
     * <p>Contructor por defecto.</p>
     */
	public Util() {
		/* | **********Constructor default** | */
	}
	/**
	 * <p>Obtiene los msgs de properties.</p>
	 * @param modulo Modulo que pertenece
	 * @param label Key en msgs del archivo properties
	 * @return {@link String}
	 */
	public static String getLabelMsgFile(String modulo, String label) {
		try{
			return ResourceBundle.getBundle(getPropertiesFile(modulo, "")).getString(label);
		}
		catch(MissingResourceException e){
			UtilLog4j.error(Util.class, "No se encontro el archivo 'messages.properties' "+e.getMessage());
			return "";
		}
		
	}
	/**
	 * <p>Obtiene el path de properties.</p>
	 * @param modulo Modulo que pertenece
	 * @param label Key en PATH del archivo properties
	 * @return {@link String}
	 */
	public static String getLabelPathFile(String modulo, String label) {
		try{
			return ResourceBundle.getBundle(getPropertiesFile(modulo, "PATH")).getString(label);
		}
		catch(MissingResourceException e){
			UtilLog4j.error(Util.class, "No se encontro el archivo 'paths.properties' "+e.getMessage());
			GeneralException.initException(e);
			return "";
		}
		
	}
	/**
	 * <p>Recibe modulo y tipo.</p>
	 * <p>Obtener el path de los archivos de propiedades.</p>
	 * @param modulo Modulo que pertenece
	 * @param tipo Mensajes o Paths
	 * @return {@link String}
	 */
	public static String getPropertiesFile(String modulo, String tipo) {
		String mssg;
		String path;
		
		if("PROVEEDOR".equals(modulo)) {
			mssg="com.velmetia.interfaces.properties.messages";
			path="com.velmetia.interfaces.properties.paths";
		} 
		else if("GEN".equals(modulo)) {
			mssg="com.velmetia.interfaces.properties.constantes";
			path="com.velmetia.interfaces.properties.paths";
		}
		else if("COMP".equals(modulo)) {
			mssg="com.velmetia.com.properties.messages";
			path="com.velmetia.com.properties.paths";
		}
		else{
			mssg="";
			path="";
		}
		
		if("".equals(tipo)) {
			return mssg;
		}
		else if("PATH".equals(tipo)) {
			return path;
		}
		else return "";
	}
	
	/**
	 * <p>Metodo para obtener la fecha actual.</p>
	 * <p>La obtiene en formato DD/MM/AAAA.</p>
	 * @return {@link String}
	 */
	public String obtenerFechaActual() {
		cal = Calendar.getInstance();
		fechaHora.delete(0, fechaHora.length());
		fechaHora.append(obtenerDia("" + cal.get(Calendar.DAY_OF_MONTH)));
		fechaHora.append("/");
		fechaHora.append(obtenerMes("" + cal.get(Calendar.MONTH)));
		fechaHora.append("/");
		fechaHora.append(cal.get(Calendar.YEAR)); 
		return fechaHora.toString();
	}
	/**
	 * <p>Metodo para obtener el anio actual.</p>
	 * <p>La obtiene en formato A&ntilde;o.</p>
	 * @return {@link String}
	 */
	public String obtenerAnioActual() {
		cal = Calendar.getInstance();
		fechaHora.delete(0, fechaHora.length());
		fechaHora.append(cal.get(Calendar.YEAR));
		return fechaHora.toString();
	}
	/**
     * <p>Obtener meses.</p>
     * <p>Convierte el mes de Calendar (base cero) a dos digitos.</p>
     * @return mes
     * @param valorMes El mes es requerido
     */
	public String obtenerMes(String valorMes){
		int mesActual = Integer.parseInt(valorMes)+1;
		switch (mesActual) {
		case 1:
			valorMes = "01";
			break;
		case 2:
			valorMes = "02";
			break;
		case 3:
			valorMes = "03";
			break;
		case 4:
			valorMes = "04";
			break;
		case 5:
			valorMes = "05";
			break;
		case 6:
			valorMes = "06";
			break;
		case 7:
			valorMes = "07";
			break;
		case 8:
			valorMes = "08";
			break;
		case 9:
			valorMes = "09";
			break;
		case 10:
			valorMes = "10";
			break;
		case 11:
			valorMes = "11";
			break;
		case 12:
			valorMes = "12";
			break;
		default:
			break;
		}
		return valorMes;
	}
	/**
     * <p>Obtener d&iacute;as.</p>
     * <p>Rellena con cero los valores de un digito.</p>
     * @return D&iacute;a
     * @param valorDia El dia es requerido
     */
	public String obtenerDia(String valorDia){
		int diaActual = Integer.parseInt(valorDia);
		switch (diaActual) {
		case 0:
			valorDia = "00";
			break;
		case 1:
			valorDia = "01";
			break;
		case 2:
			valorDia = "02";
			break;
		case 3:
			valorDia = "03";
			break;
		case 4:
			valorDia = "04";
			break;
		case 5:
			valorDia = "05";
			break;
		case 6:
			valorDia = "06";
			break;
		case 7:
			valorDia = "07";
			break;
		case 8:
			valorDia = "08";
			break;
		case 9:
			valorDia = "09";
			break;
		default:
			break;
		}
		return valorDia;
	}
	/**
	 * <p>Permite validar el formato de email.</p>
	 * @param email Correo electronico.
	 * @return Retorna el resultado de la validacion. True -> Correo correcto / False -> Correo erroneo.
	 */
	public static boolean validarEmail(String email) {
		if (email != null && !email.isEmpty() && !email.matches("[_A-Za-z0-9+-]+(\\.[_A-Za-z0-9+-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}") )
			return false;
		return true;
	}
	/**
	 * <p>Permite validar el formato de la URL.</p>
	 * @param url Direccion url.
	 * @return Retorna el resultado de la validacion. True -> URL correcta / False -> URL erroneo.
	 */
	public static boolean validarURL(String url){
		if (url != null && !url.isEmpty() && !url.matches("(https?|ftp)://[A-Za-z0-9.-]+(:[0-9]+)?(/[^\\s?#]*)?(\\?[^\\s#]*)?") )
			return false;
		return true;
	}
	/**
	 * <p>Permite validar el formato del RFC.</p>
	 * @param rfc RFC.
	 * @return Retorna el resultado de la validacion. True -> RFC correcto / False -> RFC erroneo.
	 */
	public static boolean validarRFC(String rfc){
		if (rfc != null && !rfc.isEmpty() && rfc.matches("[A-ZÑ&]{3,4}[0-9]{6}[A-Z0-9]{3}"))
			return true;
		return false;
	}
	/**
	 * <p>Permite validar el formato del CURP.</p>
	 * @param curp CURP.
	 * @return Retorna el resultado de la validacion. True -> CURP correcto / False -> CURP erroneo.
	 */
	public static boolean validarCURP(String curp){
		if (curp != null && !curp.isEmpty() && curp.matches("[A-Z]{4}[0-9]{6}[HM][A-Z]{2}[B-DF-HJ-NP-TV-Z]{3}[A-Z0-9][0-9]"))
			return true;
		return false;
	}
	/**
	 * <p>Permite validar el formato del Registro Patronal.</p>
	 * @param regPatronal Registro Patronal.
	 * @return Retorna el resultado de la validacion. True -> Reg. Patronal correcto / 
	 * <p>False -> Reg. Patronal  erroneo.</p>
	 */
	public static boolean validarRegistroPatronal(String regPatronal) {
		if (regPatronal != null && !regPatronal.isEmpty() && !regPatronal.matches("[A-Za-z0-9][0-9]{10}"))
			return false;
		return true;
	}
	/**
	 * <p>Permite validacion de la variable caracter.</p>
	 * @param variable caracter.
	 * @return Retorna el resultado de caracter. True -> caracter correcto / 
	 * <p>False -> caracter erroneo.</p>
	 */
	public static boolean validarCaracter(String variable) {
		if (variable != null && !variable.isEmpty() && variable.matches("[a-zA-ZáéíóúÁÉÍÓÚüÜñÑ ]+"))
			return true;
		return false;
	}
	/**
	 * <p>Permite validacion de la variable numeros.</p>
	 * @param variable numeros.
	 * @return Retorna el resultado de numeros. True -> numeros correcto / 
	 * <p>False -> numeros erroneo.</p>
	 */
	public static boolean validarNumeros(String variable) {
		if (variable != null && !variable.isEmpty() && variable.matches("[0-9]+"))
			return true;
		return false;
	}
	/**
	 * <p>Permite validacion de la variable numeros Decimales.</p>
	 * @param variable Decimales.
	 * @return Retorna el resultado de numeros. True -> Decimales correcto / 
	 * <p>False -> Decimales erroneo.</p>
	 */
	public static boolean validarNumerosDec(String variable) {
		if (variable != null && !variable.isEmpty() && variable.matches("[0-9]+(\\.[0-9]+)?"))
			return true;
		return false;
	}
	/**
	 * <p>Permite validacion de la variable tamanio de campo.</p>
	 * @param campo valor a validar.
	 * @param tamanio longitud maxima permitida.
	 * @return Retorna el resultado de la delimitacion. True -> longitud correcta / 
	 * <p>False -> longitud erronea.</p>
	 */
	public static boolean validarTamanioCampo(Object campo, Integer tamanio) {
		if(campo == null || campo.equals("") || tamanio < 0 )
			return false;
		if(campo.toString().length() > tamanio){
			return false;
		}
		return true;
	}
	/**
	 * <p>Permite convertir un String a numerico.</p>
	 * @param value Un String.
	 * @return El valor convertido o el default igual a cero.
	 */
	public static int isInteger(final String value){
		try {
			if(value == null){
				return 0;
			}
			return Integer.parseInt(value.trim());
		} catch( NumberFormatException e ) {
			return 0;
		}
	}
	/**
	 * <p>Permite convertir un String a numerico.</p>
	 * @param value Un String.
	 * @return El valor convertido o igual a null.
	 */
	public static Double isDouble(final String value){
		try {
			if(value == null){
				return null;
			}
		return Double.valueOf(value);
		}catch(NumberFormatException e){
			return null;
		}
	}
	/**
	 * <p>Valida el formato de fecha de la cadena.</p>
	 * @param cadena
	 * @return true si la cadena tiene un formato de fecha valido.
	 */
	public static synchronized boolean validarFormatoFecha( final String cadena ) {
		try{
			if(cadena == null){
				return false;
			}
			Constants.FORMATO_FECHA.setLenient(false);
			Constants.FORMATO_FECHA.parse(cadena);
			return true;
		}
		catch ( ParseException e ){
			return false;
		}
	}
	/**
	 * <p>Devuelve el valor "null" si el campo es igual a null.</p>
	 * @param campo Cadena
	 * @return El mismo String o "null".
	 */
	public static String obtenerCadena( final String campo ) {

		if ( campo == null ) {
			return "null";
		} else {
			return campo;
		}
	}
	/**
	 * <p>Devuelve el valor del anio de la Fecha actual.</p>
	 * @return El anio actual.
	 */
	public static Integer obtenerAnioFechaActual() {
		Calendar calendario = Calendar.getInstance();
		return calendario.get(Calendar.YEAR);
	}
	/**
	 * <p>Obtiene la fecha del sistema sin caracteres de separacion.</p>
	 *
	 * @return the fecha del sistema sin caracteres
	 */
	public String obtenerFechaActualSinSeparador() {
		cal = Calendar.getInstance();
		fechaHora.delete(0, fechaHora.length());
/* |************* takes the YEAR ************|*/				
		fechaHora.append(cal.get(Calendar.YEAR));
/* |************* takes the MONTH ************|*/				
		fechaHora.append(obtenerMes("" + cal.get(Calendar.MONTH)));	
/* |************* takes the DAY ************|*/				
		fechaHora.append(obtenerDia("" + cal.get(Calendar.DAY_OF_MONTH)));		
		return fechaHora.toString();
	}
	/**
	 * <p>Obtiene la hora del sistema sin separadores seguida de System.nanoTime().</p>
	 *
	 * @return hora del sistema con nanosegundos
	 */
	public String obtenerHoraNanoActual() {
		cal = Calendar.getInstance();
		fechaHora.delete(0, fechaHora.length());
/* |************* takes the HOUR ************|*/	
		fechaHora.append(obtenerDia("" + cal.get(Calendar.HOUR_OF_DAY)));
/* |************* takes the MINUTE ************|*/	
		fechaHora.append(obtenerDia("" + cal.get(Calendar.MINUTE)));
/* |************* takes the SECOND ************|*/			
		fechaHora.append(obtenerDia("" + cal.get(Calendar.SECOND)));
		fechaHora.append(System.nanoTime());
		return fechaHora.toString();
	}
	/**
	 * <p>Da formato a un valor segun su tipo ('d', 'f' o 's') y longitud.</p>
	 * @param value
	 * @param type
	 * @param size
	 * @return String
	 */
	public static String formatoValor(Object value, char type, double size){
		StringBuilder formato = new StringBuilder("%");
		String resul;

		if( (int)size < String.valueOf(value).length()) {
			String v = String.valueOf(value);
			return v.substring(v.length()-(int)size, v.length());
		}else {
			
			if(type == 's'){formato.append("-"); if(value==null) value="";}
			if(type != 's'){formato.append("0");if(value==null || value.equals("")) value=0;}
			if(type != 'f'){formato.append((int)size);}
			if(type == 'f'){formato.append(size);}
			formato.append(type);
			
			switch(type) {
			case 's':
				String v = String.valueOf(value);
				 if(v.length()>(int)size) { v = v.substring(0, (int)size); }
				resul = String.format(formato.toString(), v);
			break;
			case 'f':
				resul = String.format(formato.toString(),Double.parseDouble(String.valueOf(value)));
			break;
			case 'd':
				// Valores largos se rellenan con ceros sin pasar por int
				if (String.valueOf(value).length()>10) {
					String valor = String.valueOf(value);
					while (valor.length() < size) {
						valor = "0".concat(valor);
					}
					resul = valor;
					break;
				}
				resul = String.format(formato.toString(),Long.parseLong(String.valueOf(value)));
			break;
			default:
				UtilLog4j.error(Util.class, "El tipo de dato no se encuentra especificado");
				resul = "";
			break;
			}
		}
		return resul;
	}
	
	/**
	 * <p>Con el formato de valor de los decimales.</p>
	 * @param number
	 * @param pattern
	 * @param roundingMode
	 * @return
	 */
	public static String formatDecimal(Number number, String pattern, RoundingMode roundingMode) {
        if (number == null) throw new NullPointerException("number");
        if (pattern == null) throw new NullPointerException("pattern");
        if (roundingMode == null) throw new NullPointerException("roundingMode");
        DecimalFormat df = new DecimalFormat(pattern);
        df.setRoundingMode(roundingMode);
        return df.format(number.doubleValue());
    }
}

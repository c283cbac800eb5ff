package com.velmetia.com.utils;

import java.text.SimpleDateFormat;

/**
 * <p>Clase de constantes para la aplicaci&oacute;n.</p>
 */
public final class Constants {
	/**
	 * <p>Formato de fecha DD/MM/AAAA.</p>
	 */
	public static final SimpleDateFormat FORMATO_FECHA = new SimpleDateFormat("dd/MM/yyyy");
}

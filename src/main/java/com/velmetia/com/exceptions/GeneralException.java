package com.velmetia.com.exceptions;

import com.velmetia.com.utils.Util;
import com.velmetia.com.utils.UtilLog4j;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * <p>Clase Exception para el manejo de Excepciones.</p>
 */
public class GeneralException extends Exception {
	/**
	 * <p>Instancia el cual contiene el propio objeto GeneralException.</p>
	 */
	private static final GeneralException GE = new GeneralException();
	/**
	 * <p>Atributo el cual contiene el detalle del mensaje de la excepcion.</p>
	 */
	private final StringBuilder messageError = new StringBuilder();
	/**
	 * <p>Instancia para el manejo de StringWriter.</p> 
	 */
	private final StringWriter result = new StringWriter();
	/**
	 * <p>Atributo el cual contiene la causa de la excepcion.</p>
	 */
	private Throwable cause;
	/**
	 * <p>Atributo el cual contiene la cadena referente del StackTrace.</p>
	 */
	private String stackTrace;
	/**
	 * <p>Constructor default del GeneralException.</p> 
	 */
	public GeneralException() {
		/* |************* Constructor por Defecto ************|*/
	}
	/**
	 * <p>Activa el proceso de inicializacion de la excepcion.</p>
	 * <pre>impacta en el fichero del log el mensaje de la excepcion</pre>
	 * @param cause causa de la excepcion
	 */
	public static void initException(Throwable cause) {
		GE.manageException(1, cause);
	}
	
	/**
	 * <p>Interfaz que inicia el proceso.</p>
	 * 
	 * @param severityError Se escala el tipo de severidad del error.
	 * @param cause causa de la excepcion
	 */
	public static void initException(int severityError, Throwable cause) {
		GE.manageException(severityError, cause);
	}
	
	/**
	 * <p>Procesa la excepcion y registra su detalle en el log.</p>
	 * 
	 * @param severityError Se escala el tipo de severidad del error.
	 * @param cause causa de la excepcion
	 */
	private synchronized void manageException(int severityError, Throwable cause) {
		this.cause = cause;
		this.stackTrace = getStackTraceError();
		String messageFile = validateTypeException();
		UtilLog4j.error(this, "Causa: " + this.cause);
		UtilLog4j.error(this, "Mensaje: " + this.cause.getMessage());
		UtilLog4j.error(this, "Mensaje Usuario: " + messageFile);
		UtilLog4j.error(this, this.stackTrace);
	}

	/**
	 * <p>Metodo auxiliar el cual valida la causa del error enviando un mensaje
	 * personalizado a la consola del usuario.</p>
	 * 
	 * @return mensaje para el usuario o null si no aplica
	 */
	private String validateTypeException() {
		if(cause == null) return null;
		if (cause.toString().contains("IOException")){
			return Util.getLabelMsgFile("COMP", "Exception.IOException");
		}else if (cause.toString().contains("NullPointerException")){
			return Util.getLabelMsgFile("COMP", "Exception.NullPointerException");
		}else if (cause.toString().contains("ViewExpiredException")
				|| cause.toString().contains("NonexistentConversationException")
				|| cause.toString().contains("ContextNotActiveException")){
			return Util.getLabelMsgFile("COMP", "Exception.ConversationException");
		}else if (cause.toString().contains("RuntimeException")){
			return Util.getLabelMsgFile("COMP", "Exception.RuntimeException");
		}else if (cause.toString().contains("SQLException")){
			return Util.getLabelMsgFile("COMP", "Exception.SQLException");
		}else if (cause.toString().contains("NoResultException")){
			return Util.getLabelMsgFile("COMP", "Exception.NoResultException");
		}else if (cause.toString().contains("IllegalStateException")){
			return Util.getLabelMsgFile("COMP", "Exception.IllegalStateException");
		}else if (cause.toString().contains("MalformedURLException")){
			return Util.getLabelMsgFile("COMP", "Exception.MalformedURLException");
		}else if (cause.toString().contains("IllegalClassFormatException")){
			return Util.getLabelMsgFile("COMP", "Exception.IllegalClassFormatException");
		}else if (cause.toString().contains("InterruptedException")){
			return Util.getLabelMsgFile("COMP", "Exception.InterruptedException");
		}else if (cause.toString().contains("InvalidApplicationException")){
			return Util.getLabelMsgFile("COMP", "Exception.InvalidApplicationException");
		}else if (cause.toString().contains("DataFormatException")){
			return Util.getLabelMsgFile("COMP", "Exception.DataFormatException");
		}else if (cause.toString().contains("TimeoutException")){
			return Util.getLabelMsgFile("COMP", "Exception.TimeoutException");
		}else if (cause.toString().contains("TransactionRequiredException")){
			return Util.getLabelMsgFile("COMP", "Exception.TransactionRequiredException");
		}
		else if(cause.toString().contains("EJBException") || cause.toString().contains("PersistenceException")){
			return validateTransactionAborted();
		}
		else{
			return null;
		}
	}
	
	/**
	 * <p>Metodo Auxiliar el cual obtiene la excepcion que hubiera generado la excepcion Java
	 * checkeando la cadena del stackTrace.</p>
	 * 
	 * @return mensaje para el usuario o null si no hay stackTrace
	 */
	private String validateTransactionAborted(){
		if(stackTrace == null) return null;
		messageError.delete(0, messageError.length());
		if(stackTrace.contains("DELETE statement conflicted with the REFERENCE constraint")){
			messageError.append(Util.getLabelMsgFile("COMP", "Exception.ConstraintViolationException"));
		}
		else if(stackTrace.contains("Violation of PRIMARY KEY constraint") || stackTrace.contains("Violation of UNIQUE KEY constraint")){
			messageError.append(Util.getLabelMsgFile("COMP", "Exception.UniqueKey"));
		}
		else if(stackTrace.contains("INSERT statement conflicted with the FOREIGN KEY constraint")){
			messageError.append(Util.getLabelMsgFile("COMP", "Exception.ForeingKey"));
		}
		else if(stackTrace.contains("INSERT statement conflicted with the CHECK constraint ")){
			messageError.append(Util.getLabelMsgFile("COMP", "Exception.CheckKey"));
		}
		else if(stackTrace.contains("Invalid object name")){
			messageError.append(Util.getLabelMsgFile("COMP", "Exception.InvalidObject"));
		}
		else if(stackTrace.contains("Transaction aborted") || stackTrace.contains("Software caused connection abort")){
			messageError.append(Util.getLabelMsgFile("COMP", "Exception.EJBException.Rollback"));
			if(cause.getMessage()!= null){
				messageError.append(": ");
				messageError.append(cause.getMessage());
			}
		}
		return messageError.toString();
	}
	
	/**
	 * <p>Metodo Auxiliar el cual obtiene la descripcion de la excepcion generada por StackTrace.</p>
	 */
	private String getStackTraceError(){
			result.getBuffer().setLength(0);
			cause.printStackTrace(new PrintWriter(result));
			return result.toString();
	}
}

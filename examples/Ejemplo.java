import com.velmetia.com.exceptions.GeneralException;
import com.velmetia.com.utils.Util;
import com.velmetia.com.utils.UtilLog4j;

import java.io.IOException;
import java.math.RoundingMode;

/**
 * <p>Programa de ejemplo: usa la libreria como lo haria un modulo que la llama.</p>
 */
public class Ejemplo {
	public static void main(String[] args) throws Exception {
		Ejemplo ejemplo = new Ejemplo();
		UtilLog4j.info(ejemplo, "Inicia el ejemplo");
		GeneralException.initException(new IOException("archivo no encontrado"));
		System.out.println("Mensaje COMP: " + Util.getLabelMsgFile("COMP", "Exception.UniqueKey"));
		System.out.println("Fecha actual: " + new Util().obtenerFechaActual());
		System.out.println("formatoValor: [" + Util.formatoValor(42, 'd', 6) + "] [" + Util.formatoValor("abc", 's', 6) + "]");
		System.out.println("formatDecimal: " + Util.formatDecimal(1234.5678, "#,##0.00", RoundingMode.HALF_UP));
	}
}

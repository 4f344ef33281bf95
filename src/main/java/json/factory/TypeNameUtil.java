/*
 * Joins a name to a Type's toString() text; for example, "x" and int.class give "xint".
 */
package json.factory;

import java.lang.reflect.Type;

public final class TypeNameUtil {

	public static String typeName(String name, Type genericType) {
		return name + genericType;
	}

}

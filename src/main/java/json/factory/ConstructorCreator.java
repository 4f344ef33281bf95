/*
 * Creator that builds its object by calling a stored constructor with no arguments. toString
 * reports the separately stored type's name.
 */
package json.factory;

import java.lang.reflect.Constructor;

public class ConstructorCreator extends Creator<Object> {

	public final Constructor constructor;
	public final Class       type;

	public ConstructorCreator(Constructor constructor, Class type) {
		this.constructor = constructor;
		this.type = type;
	}

	@Override public Object create() {
		try {
			// Because no arguments are passed, the constructor must take none. Reflective failures
			// are rethrown as they are, so a constructor's own exception arrives wrapped in
			// InvocationTargetException.
			return constructor.newInstance();
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	@Override public String toString() {
		return type.getName();
	}

	// Rethrows any throwable without having to declare it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
		throw (T) throwable;
	}

}

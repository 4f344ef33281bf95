/*
 * Creator that gets its object from a static method called with the stored Class and int value.
 */
package json.factory;

import java.lang.reflect.Method;

public class IntArgMethodCreator extends Creator<Object> {

	public final Method method;
	public final Class  type;
	public final int    value;

	public IntArgMethodCreator(Method method, Class type, int value) {
		this.method = method;
		this.type = type;
		this.value = value;
	}

	@Override public Object create() {
		try {
			// The null receiver means the method must be static and accept (Class, int); value is
			// boxed to Integer. Failures are rethrown unchanged.
			return method.invoke(null, type, value);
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

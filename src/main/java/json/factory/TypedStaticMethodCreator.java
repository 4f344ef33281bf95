/*
 * Creator that gets its object from a static method called with the stored Class and, as the
 * second argument, Object.class.
 */
package json.factory;

import java.lang.reflect.Method;

public class TypedStaticMethodCreator extends Creator<Object> {

	public final Method method;
	public final Class  type;

	public TypedStaticMethodCreator(Method method, Class type) {
		this.method = method;
		this.type = type;
	}

	@Override public Object create() {
		try {
			// Object.class is always passed second, so the static method's second parameter must
			// accept a Class. Failures propagate unchanged through sneakyThrow.
			return method.invoke(null, type, Object.class);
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

package unnamed;

import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Arrays;

/**
 * Resolves the type variables of a member's type against the type it is read through.
 */
public final class GsonTypes {

    /**
     * toResolve as seen in context, whose raw class is contextRawType: a type variable of a class
     * becomes the type argument context gives it; variables it gives none stay as they are.
     */
    public static Type resolve(Type context, Class<?> contextRawType, Type toResolve) {
        if (toResolve instanceof TypeVariable) {
            TypeVariable<?> variable = (TypeVariable<?>) toResolve;
            GenericDeclaration declaration = variable.getGenericDeclaration();
            if (!(declaration instanceof Class)) {
                return variable;
            }
            Type declaring = supertype(context, contextRawType, (Class<?>) declaration);
            if (declaring instanceof ParameterizedType) {
                int index = Arrays.asList(((Class<?>) declaration).getTypeParameters()).indexOf(variable);
                return ((ParameterizedType) declaring).getActualTypeArguments()[index];
            }
            return variable;
        } else if (toResolve instanceof ParameterizedType) {
            ParameterizedType original = (ParameterizedType) toResolve;
            Type[] arguments = original.getActualTypeArguments().clone();
            for (int i = 0; i < arguments.length; i++) {
                arguments[i] = resolve(context, contextRawType, arguments[i]);
            }
            return new ParameterizedType() {
                @Override
                public Type[] getActualTypeArguments() {
                    return arguments.clone();
                }

                @Override
                public Type getRawType() {
                    return original.getRawType();
                }

                @Override
                public Type getOwnerType() {
                    return original.getOwnerType();
                }

                @Override
                public String getTypeName() {
                    return original.getRawType().getTypeName() + Arrays.toString(arguments).replace('[', '<').replace(']', '>');
                }
            };
        }
        return toResolve;
    }

    /**
     * The generic form of the supertype declaring of context, resolved through context.
     */
    static Type supertype(Type context, Class<?> raw, Class<?> declaring) {
        while (raw != null && raw != declaring) {
            context = resolve(context, raw, raw.getGenericSuperclass());
            raw = raw.getSuperclass();
        }
        return context;
    }
}

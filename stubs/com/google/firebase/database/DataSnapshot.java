// Stand-in for Firebase's DataSnapshot: maps a JSON node to beans with Jackson, honouring
// @PropertyName.
package com.google.firebase.database;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.introspect.Annotated;
import com.fasterxml.jackson.databind.introspect.JacksonAnnotationIntrospector;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Only the GenericTypeIndicator form of getValue is here, while Firebase's DataSnapshot also has
 * getValue(Class), getKey, getChildren and exists.
 */
public class DataSnapshot {

    static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .setAnnotationIntrospector(new JacksonAnnotationIntrospector() {
                @Override
                public com.fasterxml.jackson.databind.PropertyName findNameForDeserialization(Annotated a) {
                    PropertyName name = a.getAnnotation(PropertyName.class);
                    return name == null ? super.findNameForDeserialization(a)
                            : com.fasterxml.jackson.databind.PropertyName.construct(name.value());
                }
            });

    private final JsonNode node;

    DataSnapshot(JsonNode node) {
        this.node = node;
    }

    /**
     * The node as the indicator's type argument, or null when the node is missing.
     */
    public <T> T getValue(GenericTypeIndicator<T> t) {
        if (node == null) {
            return null;
        }
        Type type = ((ParameterizedType) t.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return MAPPER.convertValue(node, MAPPER.getTypeFactory().constructType(type));
    }
}

package converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.simpleframework.xml.Serializer;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

/**
 * The subscriber-id body converter: kind 0 reads JSON (an Object body becomes a map), kind 1
 * reads XML with the given Simple XML serializer.
 */
public final class BodyConverterFactory extends Converter.Factory {

    public final Converter.Factory factory;

    public BodyConverterFactory(Object converter, int kind) {
        // Any kind but 1 builds a Gson factory, and converter is then ignored.
        switch (kind) {
            case 1:
                // For kind 1, converter must be a Simple XML Serializer, or the cast throws.
                factory = SimpleXmlConverterFactory.create((Serializer) converter);
                break;
            default:
                factory = GsonConverterFactory.create();
                break;
        }
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Both directions go to the delegate unchanged. A null from it lets Retrofit try the next
        // registered factory.
        return factory.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return factory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}

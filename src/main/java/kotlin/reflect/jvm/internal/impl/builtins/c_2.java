package kotlin.reflect.jvm.internal.impl.builtins;

import android.app.Application;
import android.content.Context;

import com.solnedex.jalvirix.shared.StorageManager;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;

/**
 * Almacén de la app (clase 16): cada valor se guarda serializado en un archivo interno con el
 * nombre de su clave, en la aplicación del proceso. Un valor nulo borra el archivo.
 */
public final class c_2 implements StorageManager {
   public final int kind;

   public c_2(int kind) {
      this.kind = kind;
   }

   private static Context context() throws Exception {
      return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
   }

   @Override
   public void saveValue(Object value, String key) {
      try {
         Context context = context();
         if (value == null) {
            context.deleteFile(key);
            return;
         }
         try (ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(key, Context.MODE_PRIVATE))) {
            out.writeObject(value);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   @Override
   public Object loadValue(String key) {
      // Unreadable or incompatible content counts as a missing value.
      try {
         Context context = context();
         if (!Arrays.asList(context.fileList()).contains(key)) return null;
         try (ObjectInputStream in = new ObjectInputStream(context.openFileInput(key))) {
            return in.readObject();
         }
      } catch (Exception e) {
         return null;
      }
   }
}

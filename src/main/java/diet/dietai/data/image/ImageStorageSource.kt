package diet.dietai.data.image

import android.content.Context
import com.google.firebase.storage.FirebaseStorage

/**
 * Context supplies filesDir for local copies; firebaseStorage supplies the remote references.
 */
class ImageStorageSource(
    val context: Context,
    val firebaseStorage: FirebaseStorage
)

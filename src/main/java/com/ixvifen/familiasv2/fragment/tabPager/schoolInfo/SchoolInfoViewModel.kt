package com.ixvifen.familiasv2.fragment.tabPager.schoolInfo

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.ixvifen.familiasv2.api.Calls
import com.ixvifen.familiasv2.api.object.Colegio
import com.ixvifen.familiasv2.utils.smelogin.SharedPreferenceHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The school's public data, as the school-info tab shows it; a missing field is an empty text.
 */
data class SchoolInfoUiState(
    val name: String = "",
    val logo: String = "",
    val address: String = "",
    val telephone: String = "",
    val webAddress: String = "",
    val facebookLink: String = "",
    val linkedInLink: String = "",
    val xLink: String = "",
    val youtubeLink: String = "",
    val instagramLink: String = ""
)

/**
 * Loads the public data of the signed-in school (its routing tenant) once, when created.
 */
class SchoolInfoViewModel(application: Application) : AndroidViewModel(application) {

    private val _uiState = MutableStateFlow(SchoolInfoUiState())
    val uiState: StateFlow<SchoolInfoUiState> = _uiState

    private val _isLoading = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading

    init {
        val tenant = SharedPreferenceHelper.getSharedPreferenceString(application, "user_routing_tenantid_value", "")
        Calls.getDatosPublicos(application, tenant, object : Callback<Colegio> {
            override fun onResponse(call: Call<Colegio>, response: Response<Colegio>) {
                response.body()?.let { colegio ->
                    _uiState.value = SchoolInfoUiState(
                        name = colegio.Nombre ?: "",
                        logo = colegio.Logo ?: "",
                        address = colegio.Direccion ?: "",
                        telephone = colegio.Telefono ?: "",
                        webAddress = colegio.Web ?: "",
                        facebookLink = colegio.Facebook ?: "",
                        linkedInLink = colegio.LinkedIn ?: "",
                        xLink = colegio.X ?: "",
                        youtubeLink = colegio.Youtube ?: "",
                        instagramLink = colegio.Instagram ?: ""
                    )
                }
                _isLoading.value = false
            }

            override fun onFailure(call: Call<Colegio>, t: Throwable) {
                _isLoading.value = false
            }
        })
    }
}

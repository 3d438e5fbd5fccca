/*
 * Shows a school's public details on a Compose screen hosted inside a fragment. SchoolInfoFragment
 * inflates its layout and hands the embedded compose view to loadSchoolInfo. That function reads
 * uiState and isLoading from SchoolInfoViewModel as lifecycle-aware state and redraws whenever
 * either changes. While loading it shows only a spinner. Afterwards it lays out the name, logo,
 * address, phone, web link and, when the stored permissions allow, social icons. Taps go through
 * openWebLink and openDialer, which build implicit intents and start them on the composable's
 * context.
 */
package com.ixvifen.familiasv2.fragment.tabPager.schoolInfo

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.ixvifen.familiasv2.R
import com.ixvifen.familiasv2.databinding.FragmentTabpagerSchoolInfoBinding
import com.ixvifen.familiasv2.enums.LicenceEnum
import com.ixvifen.familiasv2.utils.SPHelper

fun openWebLink(link: String, context: Context) {
    val fixedLink: String = if (link.startsWith("http://") || link.startsWith("https://")) link
    else "http://$link"
    // ACTION_VIEW with a web Uri resolves to whatever handler the device offers, usually a
    // browser.
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(fixedLink))
    context.startActivity(intent)
}

/**
 * ACTION_DIAL only opens the dialer with the number filled in and never places the call, so no
 * call permission is needed. The string is appended to "tel:" exactly as stored.
 */
fun openDialer(tel: String, context: Context) {
    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$tel"))
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // No installed app can dial, so the tap does nothing.
    }
}

/**
 * Draws the whole screen from two ViewModel flows. The default viewModel() argument returns the
 * instance scoped to the nearest ViewModelStoreOwner, so recomposition reuses the same ViewModel
 * instead of creating a new one.
 */
@Composable
fun loadSchoolInfo(schoolInfoViewModel: SchoolInfoViewModel = viewModel()) {
    val context = LocalContext.current
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED. Reading
    // these delegated values during composition makes the function recompose when they change.
    val state by schoolInfoViewModel.uiState.collectAsStateWithLifecycle()
    val isLoading by schoolInfoViewModel.isLoading.collectAsStateWithLifecycle()
    val borderColor = Color.Black
    val modifierDefault = Modifier
    val thickness = 1.dp
    val padding10 = 10.dp
    val padding30 = 30.dp
    val size = 50.dp
    val image220 = 220.dp
    val textFontSize20 = 20.sp
    // A 50dp circular clip shared by the call icon and every social icon. Modifiers are immutable,
    // so chaining clickable onto it for each icon builds a separate chain and leaves the others
    // untouched.
    val modifier = Modifier.size(size).clip(CircleShape)

    // While loading, the spinner replaces all content, so no field of state is read or shown until
    // loading ends.
    if (isLoading) {
        Box(
            modifier = modifierDefault.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(size),
                color = MaterialTheme.colorScheme.secondary
            )
        }
    } else {
        // The column scrolls because the full set of fields can be taller than the screen.
        // spacedBy puts 30dp only between children that are actually emitted, so a skipped field
        // leaves no extra gap.
        Column(
            modifier = modifierDefault
                .verticalScroll(rememberScrollState())
                .padding(padding10),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(padding30)
        ) {
            Text(
                text = state.name,
                fontSize = 30.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = TextStyle(color = Color.DarkGray)
            )
            // Each optional field below is emitted only when its string is non-empty. The logo is
            // fetched asynchronously from whatever model value state.logo holds.
            if (state.logo.isNotEmpty()) {
                AsyncImage(
                    model = state.logo,
                    contentDescription = "school logo",
                    modifier = modifierDefault.height(image220).width(image220)
                        .padding(
                            top = padding30
                        )
                )
            }
            if (state.address.isNotEmpty()) {
                Text(
                    text = state.address,
                    modifier = modifierDefault.padding(horizontal = padding10),
                    fontSize = textFontSize20,
                    textAlign = TextAlign.Center,
                    style = TextStyle(color = Color.DarkGray)
                )
            }
            HorizontalDivider(
                modifier = modifierDefault,
                color = borderColor,
                thickness = thickness
            )
            // The call icon and the number text in the row below both send the same
            // state.telephone to openDialer.
            Image(
                painterResource(R.drawable.school_info_call_icon),
                contentDescription = "Contact profile picture",
                modifier = modifier
                    .clickable {
                        openDialer(state.telephone, context)
                    }
            )

            // The label is always shown, and the number appears after it only when one is stored.
            Row(verticalAlignment = Alignment.Top) {
                Text(
                    text = stringResource(R.string.telephone) + " ",
                    fontSize = textFontSize20,
                    fontWeight = FontWeight.Bold,
                    style = TextStyle(color = Color.DarkGray)
                )

                if (state.telephone.isNotEmpty()) {
                    ClickableText(
                        text = AnnotatedString(state.telephone),
                        style = TextStyle(
                            color = Color.Blue,
                            fontSize = textFontSize20
                        ),
                        onClick = {
                            openDialer(state.telephone, context)
                        }
                    )
                }
            }
            // The raw web address is shown as an underlined link. openWebLink adds the scheme on
            // tap, so the visible text can omit it.
            if (state.webAddress.isNotEmpty()) {
                ClickableText(
                    text = AnnotatedString(state.webAddress),
                    style = TextStyle(
                        color = Color.Blue,
                        fontSize = textFontSize20,
                        textDecoration = TextDecoration.Underline
                    ),
                    onClick = {
                        openWebLink(state.webAddress, context)
                    },
                    modifier = modifierDefault.padding(top = 35.dp)
                )
            }

            // The social media row is drawn only when the permission list kept by SPHelper
            // contains the type of SHOW_SCHOOL_SOCIAL_MEDIA. That list is checked each time this
            // part composes.
            if (SPHelper.getInstance(context).permisos
                    .contains(LicenceEnum.SHOW_SCHOOL_SOCIAL_MEDIA.type)
            ) {
                // The icons are laid out 10dp apart in a fixed order: Facebook, LinkedIn, X,
                // YouTube, Instagram. Any link that is empty is left out, so the row can be empty
                // even when the permission is present.
                Row(
                    modifier = modifierDefault
                        .padding(
                            top = padding30
                        ),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.spacedBy(
                        padding10
                    )
                ) {
                    if (state.facebookLink.isNotEmpty()) {
                        Image(
                            painterResource(R.drawable.school_info_facebook_icon),
                            contentDescription = "Facebook Link",
                            modifier = modifier
                                .clickable {
                                    openWebLink(state.facebookLink, context)
                                }
                        )
                    }
                    if (state.linkedInLink.isNotEmpty()) {
                        Image(
                            painterResource(R.drawable.school_info_linkedin_icon),
                            contentDescription = "LinkedIn Link",
                            modifier = modifier
                                .clickable {
                                    openWebLink(state.linkedInLink, context)
                                }
                        )
                    }
                    if (state.xLink.isNotEmpty()) {
                        Image(
                            painterResource(R.drawable.school_info_x_icon),
                            contentDescription = "X Link",
                            modifier = modifier
                                .clickable {
                                    openWebLink(state.xLink, context)
                                }
                        )
                    }
                    if (state.youtubeLink.isNotEmpty()) {
                        Image(
                            painterResource(R.drawable.school_info_youtube_icon),
                            contentDescription = "Youtube Link",
                            modifier = modifier
                                .clickable {
                                    openWebLink(state.youtubeLink, context)
                                }
                        )
                    }
                    if (state.instagramLink.isNotEmpty()) {
                        Image(
                            painterResource(R.drawable.school_info_instagram_icon),
                            contentDescription = "Instagram Link",
                            modifier = modifier
                                .clickable {
                                    openWebLink(state.instagramLink, context)
                                }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Uses the default viewModel() argument, so the preview renders with a real SchoolInfoViewModel
 * rather than sample data.
 */
@Composable
@Preview(showBackground = true)
fun PreviewLoadSchoolInfo() {
    loadSchoolInfo()
}

/**
 * Tab and my-space page with the school's public information.
 */
class SchoolInfoFragment : Fragment() {

    /**
     * The binding is kept only as a local, so the fragment holds no view reference that would need
     * clearing when its view is destroyed.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentTabpagerSchoolInfoBinding.inflate(inflater, container, false)
        // Everything visible on the page comes from this composition. The inflated layout only
        // supplies the container it is set on.
        binding.composeView.setContent {
            loadSchoolInfo()
        }
        return binding.root
    }
}

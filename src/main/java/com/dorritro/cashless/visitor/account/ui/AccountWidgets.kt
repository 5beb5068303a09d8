/*
 * Connects the account form's view bindings to user data in both directions. The bind*Inputs
 * functions push a UserPersonalDataDomain's values into the edit texts through setInputText. The
 * bind*Listeners functions wrap each typed string in the matching UserDataInput subtype and hand
 * it to a single callback. bindTextField is the shared listener path: it sets the hint, turns off
 * the field's own state saving and attaches a watcher that reports the whole text after each
 * change. Because those watchers also fire on programmatic setText, binding listeners first makes
 * every later input binding echo its values back to the callback.
 */
package com.dorritro.cashless.visitor.account.ui

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.annotation.StringRes
import com.google.android.material.textfield.TextInputEditText
import com.dorritro.cashless.visitor.ras2023.R
import com.dorritro.cashless.visitor.user.data.UserDataInput
import com.dorritro.cashless.visitor.user.data.UserPersonalDataDomain
import app.ui.binding.AddressFormBinding
import app.ui.binding.PersonalDetailsInputBinding
import app.ui.binding.StepsToolbarBinding
import app.ui.binding.TextInputBinding
import app.ui.attachHintWatcher
import app.ui.setTextInputHint

fun StepsToolbarBinding.setupStepIndicator(step: Int, backClickListener: () -> Unit) {
    // Only steps 1 to 4 are accepted; any other value throws IllegalArgumentException before a
    // view is touched.
    require(step in (1..4)) { "Unsupported step integer. Should be 1 to 4" }
    val steps = listOf(step1, step2, step3, step4)
    (0 until step).forEach { steps[it].isActivated = true }
    toolbarBack.setOnClickListener { backClickListener() }
}
fun AddressFormBinding.bindAddressInputs(userPersonalDataDomain: UserPersonalDataDomain) {
    with(userPersonalDataDomain) {
        addressLine1Input.textInputEditText.setInputText(addressLine1)
        addressLine2Input.textInputEditText.setInputText(addressLine2)
        cityInput.textInputEditText.setInputText(city)
        stateInput.textInputEditText.setInputText(state)
        countryInput.textInputEditText.setInputText(country)
        postcodeInput.textInputEditText.setInputText(zipCode)
    }
}

fun PersonalDetailsInputBinding.bindPersonalInputs(
    userPersonalDataDomain: UserPersonalDataDomain,
) {
    with(userPersonalDataDomain) {
        nameInput.textInputEditText.setInputText(name)
        yearInput.textInputEditText.setInputText(yearOfBirth)
        phonePrefixInput.textInputEditText.setInputText(prefixPhone)
        phoneInput.textInputEditText.setInputText(phone)
    }
}

/**
 * Leaves a field that already shows the value as it is, so typing inside the text keeps the cursor.
 * Otherwise puts the cursor at the end of the new text. A null raw value gives empty text with the
 * cursor at 0. The watchers added in bindTextField also fire on this setText, so binding a value
 * reports it back through onChange.
 */
fun TextInputEditText.setInputText(input: UserDataInput) {
    if (text.toString() == input.getRawValue().orEmpty()) return
    setText(input.getRawValue())
    setSelection(input.getRawValue()?.length ?: 0)
}

fun PersonalDetailsInputBinding.bindPersonalListeners(
    onInputChange: (UserDataInput) -> Unit
) {
    nameInput.bindTextField(hint = R.string.name_hint, onChange = { onInputChange(UserDataInput.Name(it)) })
    yearInput.bindTextField(hint = R.string.birth_year_hint, onChange = {
        onInputChange(UserDataInput.YearOfBirth(it))

    })
    with(yearInput) {
        textInputEditText.apply {
            // Caps the birth year at four characters with a numeric keyboard. Assigning filters
            // replaces any filters the field already had.
            filters = arrayOf(InputFilter.LengthFilter(4))
            inputType = InputType.TYPE_CLASS_NUMBER
        }
    }

    // Unlike name and year, this field gets no hint resource, so setTextInputHint receives null
    // and the hint resource goes to attachHintWatcher instead.
    phonePrefixInput.bindTextField { onInputChange(UserDataInput.PrefixPhone(it)) }
    phonePrefixInput.attachHintWatcher(R.string.phone_prefix_hint)
    phonePrefixInput.textInputEditText.apply {
        filters = arrayOf(InputFilter.LengthFilter(4))
        imeOptions = EditorInfo.IME_ACTION_NEXT
        inputType = InputType.TYPE_CLASS_PHONE
    }

    phoneInput.bindTextField { onInputChange(UserDataInput.Phone(it)) }

    phoneInput.attachHintWatcher(R.string.phone_hint)

    // The phone number is capped at 15 characters. Line and country formatting are left to the
    // phone input type.
    phoneInput.textInputEditText.filters = arrayOf(InputFilter.LengthFilter(15))
    phoneInput.textInputEditText.inputType = InputType.TYPE_CLASS_PHONE
}

fun AddressFormBinding.bindAddressListeners(onInputChange: (UserDataInput) -> Unit) {
    addressLine1Input.bindTextField(hint = R.string.address_line_1,
        onChange = { onInputChange(UserDataInput.AddressLine1(it)) })
    addressLine2Input.bindTextField(hint = R.string.address_line_2, onChange = {
        onInputChange(
            UserDataInput.AddressLine2(
                it.takeIf { !it.isBlank() }
            )
        )
    })
    cityInput.bindTextField(hint = R.string.city_hint,
        onChange = { onInputChange(UserDataInput.City(it)) })
    stateInput.bindTextField(hint = R.string.state,
        onChange = { onInputChange(UserDataInput.State(it)) })
    countryInput.bindTextField(hint = R.string.country,
        onChange = { onInputChange(UserDataInput.Country(it)) })
    postcodeInput.bindTextField(hint = R.string.postcode_hint,
        onChange = { onInputChange(UserDataInput.ZipCode(it)) })
}


fun TextInputBinding.bindTextField(
    @StringRes hint: Int? = null,
    onChange: (String) -> Unit,
) {
    val hintText = hint?.let { root.context.getString(it) }
    setTextInputHint(hintText)
    // With saving off, the EditText does not restore its own text after recreation, so the shown
    // text comes only from what the bind*Inputs functions write.
    textInputEditText.isSaveEnabled = false

    // Each call adds another watcher. Binding the same field twice would make onChange fire twice
    // per edit.
    textInputEditText.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) = Unit
        // Runs once per completed change and sends the full current text rather than the changed
        // span.
        override fun afterTextChanged(editable: Editable?) {
            val text = editable.toString()
            onChange(text)
        }
    })
}

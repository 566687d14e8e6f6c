/* The format selector panel in the browser. The page's lists and buttons call it; the hidden frame that its form
   targets drives it as parent.{id}. Its elements have the ids {id}_formatTypeChoice, {id}_formatList,
   {id}_widthEntry, {id}_decimalEntry and the labels' {id}_... ids. */
function sas_FormatSelectorPanel(id, prefix) {
  var self = this;
  this.id = id;
  this.usingDefaultFormat = false;
  // The entries that the form checks before it is sent (they are written after this script).
  document.addEventListener('DOMContentLoaded', function () {
    self.el('widthEntry').validate = self.el('decimalEntry').validate = function () {
      return self.check();
    };
  });
}

(function (p) {
  p.el = function (name) {
    return document.getElementById(this.id + '_' + name);
  };

  /* Sends the form to the servlet with the query (CMDID, APNAME, ...) and the action, to the hidden frame. */
  p.send = function (formName, query, prefix, action) {
    var form = document.forms[formName];
    form[prefix + 'action'].value = action;
    form.action = form.action.split('?')[0] + query;
    form.submit();
  };
  p.formatTypeChanged = function (formName, query, prefix) {
    this.send(formName, query, prefix, 'formatTypeChanged');
  };
  p.formatSelected = function (formName, query, prefix) {
    this.send(formName, query, prefix, 'formatSelected');
  };

  /* Checks the widths, then sends the selected format (empty for the default one) to be applied. */
  p.apply = function (formName, prefix) {
    if (!this.check()) return;
    var form = document.forms[formName], list = this.el('formatList');
    form[prefix + 'format'].value = this.usingDefaultFormat || list.selectedIndex < 0 ? '' : list.value;
    form[prefix + 'action'].value = 'apply';
    form.submit();
  };

  /* Evaluates the check strings in turn and alerts the message of the first that fails. */
  p.check = function () {
    if (this.usingDefaultFormat) return true;
    var width = this.el('widthEntry'), decimal = this.el('decimalEntry');
    var checks = [this.checkWidthNonBlank, this.widthRangeMessage, this.checkWidthNumeric, this.widthRangeMessage,
      this.checkWidthMin, this.minWidthMessage, this.checkWidthMax, this.maxWidthMessage];
    if (!decimal.disabled) {
      checks.push(this.checkDecimalWidthNonBlank, this.decimalWidthRangeMessage, this.checkDecimalWidthNumeric,
        this.decimalWidthRangeMessage, this.checkDecimalWidthMin, this.minDecimalWidthMessage,
        +decimal.value < +width.value, this.maxDecimalWidthMessage);
    }
    for (var i = 0; i < checks.length; i += 2) {
      if (checks[i] !== undefined && !(typeof checks[i] == 'string' ? eval(checks[i]) : checks[i])) {
        alert(checks[i + 1]);
        return false;
      }
    }
    return true;
  };

  /* formats: [{text, value}] */
  p.setFormats = function (formats) {
    var list = this.el('formatList');
    list.options.length = 0;
    for (var i = 0; i < formats.length; i++) list.options.add(new Option(formats[i].text, formats[i].value));
  };
  p.selectFormatType = function (i) {
    this.el('formatTypeChoice').selectedIndex = +i;
  };
  p.selectFormat = function (i) {
    this.el('formatList').selectedIndex = +i;
  };
  p.setUsingDefaultFormat = function (b) {
    this.usingDefaultFormat = b;
    this.el('formatList').disabled = this.el('widthEntry').disabled = this.el('decimalEntry').disabled = b;
  };
  /* Nothing here depends on it. */
  p.setUsingUserDefinedFormats = function (b) {
  };
  p.setExampleLabelVisible = function (b) {
    this.el('exampleLabel').style.visibility = this.el('formatExample').style.visibility = b ? '' : 'hidden';
  };
  p.setExample = function (text) {
    this.el('formatExample').textContent = text;
  };
  p.setDescription = function (text) {
    this.el('formatDescription').textContent = text;
  };
  p.setWidthLabel = function (text) {
    this.el('widthLabel').textContent = text;
  };
  /* "-1": no width */
  p.setWidth = function (n) {
    this.el('widthEntry').value = n == '-1' ? '' : n;
  };
  /* "-1": no decimal width; the entry is then disabled */
  p.setDecimalWidth = function (n) {
    var entry = this.el('decimalEntry');
    entry.value = n == '-1' ? '' : n;
    entry.disabled = n == '-1';
  };
  p.setDecimalWidthEnabled = function (b) {
    this.el('decimalEntry').disabled = !b;
  };
})(sas_FormatSelectorPanel.prototype);

/* The onsubmit of a form with validation: false as soon as a listed element's validate() gives false. */
function sas_Form_validate(form, ids) {
  for (var i = 0; i < ids.length; i++) {
    var el = document.getElementById(ids[i]);
    if (el && el.validate && !el.validate()) return false;
  }
  return true;
}

function sas_validateRequiredString(el) {
  return el.value.replace(/^\s+|\s+$/g, '').length > 0;
}

/* A whole number */
function sas_validateNumericInput(el) {
  return /^\s*[-+]?\d+\s*$/.test(el.value);
}

function sas_validateMinimumValue(el, min) {
  return +el.value >= min;
}

function sas_validateMaximumValue(el, max) {
  return +el.value <= max;
}
